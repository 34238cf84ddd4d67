// Stand-in for AlienAds (com.aliendroid.alienads.AlienOpenAds): the app-open ad shown on the splash
// screen. The ad shows and closes (an empty unit id has nothing to show); either way the callback
// b_2.a() runs afterwards, so the caller moves on.
package com.aliendroid.alienads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AlienOpenAds {
    /** Told when the open ad is over, so the caller can move on. */
    public interface b_2 {
        void a();
    }

    private AlienOpenAds() {
    }

    public static void showOpenAd(Activity activity, String unitId, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
    }
}
