// Stand-in for AlienAds (com.aliendroid.alienads.AliendroidReward): the rewarded ad. A load with a
// non-empty unit id succeeds; a shown ad grants its reward through the listener.
package com.aliendroid.alienads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AliendroidReward {
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(String error);

        void onUserEarnedReward();
    }

    private final String unitId;
    private Listener listener;
    private boolean loaded;

    public AliendroidReward(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = unitId != null && !unitId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad("Invalid unit id");
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onUserEarnedReward();
        }
    }
}
