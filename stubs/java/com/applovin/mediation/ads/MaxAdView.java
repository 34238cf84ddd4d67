// Stand-in for AppLovin MAX SDK (com.applovin.mediation.ads.MaxAdView): a plain banner/MREC view
// that shows an "Ad" label once a load with a non-empty ad unit id succeeds.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Any non-empty id loads a green "Ad" label instead of a fetched creative.
 */
public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    // This stand-in loads once per loadAd and never refreshes on its own.
    public void stopAutoRefresh() {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (listener != null) {
                        // Fails only on an empty id; SDK loads can also fail for network or
                        // no-fill reasons.
                        listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                    }
                    return;
                }
                removeAllViews();
                setBackgroundColor(Color.rgb(200, 230, 201));
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (listener != null) {
                    listener.onAdLoaded(new MaxAd(adUnitId, adFormat));
                }
            }
        });
    }
}
