/*
 * Places a filled MAX native ad view into one layout. On failure it asks
 * FallbackAdLoader.loadBackup to put the backup network's native ad there.
 */
package n2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * AppLovin MAX native listener: puts the filled native ad view into the layout; a failed load
 * shows the backup network's native ad there instead.
 */
public final class MaxNativeListener extends MaxNativeAdListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupFallbackAdId;

    public MaxNativeListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupFallbackAdId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupFallbackAdId = backupFallbackAdId;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Clears whatever the layout already holds, such as an earlier ad, so only this ad is
        // shown.
        layout.removeAllViews();
        // A view can have only one parent, and addView throws if it already has one, so a reused
        // MaxNativeAdView is detached first.
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        // Full width, and height set by the ad's own content.
        layout.addView(nativeAdView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        FallbackAdLoader.loadBackup(activity, layout, backupAdNetwork, backupFallbackAdId, null);
    }
}
