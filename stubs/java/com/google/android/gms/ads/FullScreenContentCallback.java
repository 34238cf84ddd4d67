// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.FullScreenContentCallback).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's other callbacks, such as onAdFailedToShowFullScreenContent and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
