/*
 * Receives a loaded AdMob native ad, wraps it in a new NativeAdView and makes that view the only
 * child of the layout.
 */
package n2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded AdMob native ad in the layout. Failures are handled by AdMobLoaderListener.
 */
public final class AdMobNativeListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;

    public AdMobNativeListener(Activity activity, RelativeLayout layout, String backupAdNetwork) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A fresh NativeAdView is built for each loaded ad, so no view is shared between loads.
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        // Clearing first drops any view left from an earlier attempt, so only the newest ad is
        // shown, at full width and its own height.
        layout.removeAllViews();
        layout.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
