// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAdView): a plain
// view that shows the native ad's headline and body.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Draws the text itself, where the SDK's view draws none.
        removeAllViews();
        setBackgroundColor(Color.rgb(255, 224, 130));
        TextView text = new TextView(getContext());
        text.setText("Ad: " + nativeAd.getHeadline() + "\n" + nativeAd.getBody());
        addView(text);
    }
}
