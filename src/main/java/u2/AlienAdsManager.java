/*
 * Creates AlienAds banner or native views, adds each full width to the caller's RelativeLayout and
 * starts loading it. Each view gets an adapter listener. When the load finishes, that adapter
 * forwards success or the error string to whichever static listener is set at that moment, and
 * drops the outcome if none is set. Both static listeners are shared by every load, so a listener
 * assigned later also receives the results of loads started earlier.
 */
package u2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidNative;

import n2.AlienBannerListener;
import n2.AlienNativeListener;

/**
 * Loads AlienAds banners and native ads into a layout. The outcome goes to the listener held in
 * bannerListener or nativeListener when the load finishes, so callers may set it right after the
 * load call.
 */
public final class AlienAdsManager {
    /**
     * Read only when a banner load finishes, not when loadBanner is called.
     */
    public static AlienBannerListener bannerListener;
    public static AlienNativeListener nativeListener;

    private AlienAdsManager() {
    }

    public static void loadBanner(Activity activity, RelativeLayout layout, String bannerId) {
        AliendroidBanner banner = new AliendroidBanner(activity, bannerId);
        banner.setListener(new AliendroidBanner.Listener() {
            @Override
            public void onAdLoaded() {
                if (bannerListener != null) {
                    bannerListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(String error) {
                if (bannerListener != null) {
                    bannerListener.onAdFailedToLoad(error);
                }
            }
        });
        // The view is added before loadAd, so it already sits in the layout, match-parent wide and
        // wrap-content high, while the ad loads.
        layout.addView(banner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.loadAd();
    }

    /**
     * Same flow as loadBanner, but the outcome goes to nativeListener.
     */
    public static void loadNative(Activity activity, RelativeLayout layout, String fallbackAdId) {
        AliendroidNative nativeAd = new AliendroidNative(activity, fallbackAdId);
        nativeAd.setListener(new AliendroidNative.Listener() {
            @Override
            public void onAdLoaded() {
                if (nativeListener != null) {
                    nativeListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(String error) {
                if (nativeListener != null) {
                    nativeListener.onAdFailedToLoad(error);
                }
            }
        });
        layout.addView(nativeAd, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nativeAd.loadAd();
    }
}
