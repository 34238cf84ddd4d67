// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAd): the loaded
// native ad's assets.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private final String headline;
    private final String body;

    /**
     * Built here directly, unlike the SDK's abstract NativeAd.
     */
    public NativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
