// Stand-in for Facebook Audience Network SDK (com.facebook.ads.AdListener).
package com.facebook.ads;

/**
 * The SDK's listener also has onAdClicked and onLoggingImpression.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
