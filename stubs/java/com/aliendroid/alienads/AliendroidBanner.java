// Stand-in for AlienAds (com.aliendroid.alienads.AliendroidBanner): a plain banner view that shows
// an "Ad" label once a load with a non-empty unit id succeeds; an empty id fails.
package com.aliendroid.alienads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AliendroidBanner extends FrameLayout {
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(String error);
    }

    private final String unitId;
    private Listener listener;

    public AliendroidBanner(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    if (listener != null) {
                        listener.onAdFailedToLoad("Invalid unit id");
                    }
                    return;
                }
                removeAllViews();
                setBackgroundColor(Color.rgb(255, 245, 157));
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
