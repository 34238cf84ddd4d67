// Stand-in for Start.io SDK (com.startapp.sdk.adsbase.Ad): the base of the loadable ads.
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public abstract class Ad {
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Readiness depends only on an init app id; Start.io loads ads over the network.
     */
    protected void load(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = StartAppSDK.isReadyToLoad();
                if (listener == null) {
                    return;
                }
                if (ready) {
                    listener.onReceiveAd(Ad.this);
                } else {
                    listener.onFailedToReceiveAd(Ad.this);
                }
            }
        });
    }
}
