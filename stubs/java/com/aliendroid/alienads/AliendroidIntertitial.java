// Stand-in for AlienAds (com.aliendroid.alienads.AliendroidIntertitial): the interstitial (also the
// video interstitial). A load with a non-empty unit id succeeds; show() displays it and closes it.
package com.aliendroid.alienads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AliendroidIntertitial {
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(String error);

        void onAdShown();

        void onAdClosed();
    }

    private final String unitId;
    private Listener listener;
    private boolean loaded;

    public AliendroidIntertitial(Activity activity, String unitId) {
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
        final Listener shown = listener;
        if (shown != null) {
            shown.onAdShown();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    shown.onAdClosed();
                }
            });
        }
    }
}
