// Stand-in for AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdView): inflates the
// binder's layout; a loaded native ad fills its title, body and call-to-action views.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /**
     * Fills only text views; the icon, media and options ids are never used.
     */
    void render(String title, String body) {
        setBackgroundColor(Color.rgb(200, 230, 201));
        setText(binder.titleTextViewId, title);
        setText(binder.bodyTextViewId, body);
        setText(binder.advertiserTextViewId, "Ad");
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
