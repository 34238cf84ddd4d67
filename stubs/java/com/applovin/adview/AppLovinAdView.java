// Stand-in for AppLovin SDK (com.applovin.adview.AppLovinAdView): a plain view that shows an "Ad"
// label once loaded. Built without a zone id it loads the default zone; with a zone id, an empty
// one fails.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public final class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize adSize;
    private final String zoneId;
    private final boolean defaultZone;
    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
        this.zoneId = null;
        this.defaultZone = true;
    }

    public AppLovinAdView(AppLovinAdSize adSize, String zoneId, Context context) {
        super(context);
        this.adSize = adSize;
        this.zoneId = zoneId;
        this.defaultZone = false;
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAdForZoneId(
                defaultZone ? "default" : zoneId, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        // This stub draws a coloured "Ad" label sized to the ad's height; the
                        // AppLovin SDK instead renders the received ad's creative in the view.
                        removeAllViews();
                        setMinimumHeight(AppLovinSdkUtils.dpToPx(getContext(), adSize.getHeight()));
                        setBackgroundColor(Color.rgb(179, 229, 252));
                        TextView label = new TextView(getContext());
                        label.setText("Ad");
                        label.setGravity(Gravity.CENTER);
                        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        if (adLoadListener != null) {
                            adLoadListener.adReceived(ad);
                        }
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        if (adLoadListener != null) {
                            adLoadListener.failedToReceiveAd(errorCode);
                        }
                    }
                });
    }
}
