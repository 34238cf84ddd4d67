// Stand-in for Start.io SDK (com.startapp.sdk.adsbase.StartAppAd): the interstitial and rewarded
// video ad. showAd() displays a loaded ad and hides it again; a rewarded video completes first.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC,
        REWARDED_VIDEO
    }

    private AdMode adMode = AdMode.AUTOMATIC;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdEventListener listener) {
        loadAd(AdMode.AUTOMATIC, listener);
    }

    public void loadAd(AdMode adMode, AdEventListener listener) {
        this.adMode = adMode;
        load(listener);
    }

    /**
     * Reports displayed, video completed for rewarded mode, and hidden on the next main-loop turn,
     * with nothing shown on screen, unlike Start.io's full-screen ad.
     */
    public boolean showAd(final AdDisplayListener listener) {
        if (!isReady()) {
            return false;
        }
        setReady(false);
        if (listener != null) {
            listener.adDisplayed(this);
        }
        if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.adHidden(StartAppAd.this);
                }
            }
        });
        return true;
    }
}
