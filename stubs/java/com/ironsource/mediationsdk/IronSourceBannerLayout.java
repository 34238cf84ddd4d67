// Stand-in for ironSource SDK (com.ironsource.mediationsdk.IronSourceBannerLayout): a plain banner
// view that shows an "Ad" label once IronSource.loadBanner succeeds.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public final class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    void showAd() {
        // Draws a coloured label locally, where ironSource's banner shows a fetched ad.
        removeAllViews();
        setMinimumHeight(Math.round(size.getHeight() * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(225, 190, 231));
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
