// Stand-in for AlienAds (com.aliendroid.alienads.AlienOpenAds): the app-open ad's callback type,
// which the app's SplashAdCallback implements to move on once the open ad is over.
package com.aliendroid.alienads;

public final class AlienOpenAds {
    /** Told when the open ad is over, so the caller can move on. */
    public interface b_2 {
        void a();
    }

    private AlienOpenAds() {
    }
}
