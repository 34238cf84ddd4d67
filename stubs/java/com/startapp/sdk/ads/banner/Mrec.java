// Stand-in for Start.io SDK (com.startapp.sdk.ads.banner.Mrec): a plain medium-rectangle view that
// loads as soon as it is created and shows an "Ad" label when the SDK was initialised.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

public final class Mrec extends FrameLayout {
    private final BannerListener listener;

    public Mrec(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    /**
     * Only a non-empty init app id decides success, and it draws a plain label, unlike Start.io,
     * which requests an ad.
     */
    private void load() {
        if (!StartAppSDK.isReadyToLoad()) {
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
            return;
        }
        setBackgroundColor(Color.rgb(255, 204, 188));
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }
}
