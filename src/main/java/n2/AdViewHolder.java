/*
 * Keeps one static banner view slot per network, reachable from anywhere in the app without an
 * instance.
 */
package n2;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;

/**
 * The banner views of the old main screen, one per network.
 */
public final class AdViewHolder {
    public static AdManagerAdView adManagerView;
    public static AdView adMobView;
    public static AppLovinAdView appLovinAdView;
    public static com.facebook.ads.AdView facebookAdView;
    public static IronSourceBannerLayout ironSourceBanner;
    /**
     * Set by nothing in this class, so each slot stays null until another part of the app assigns
     * it.
     */
    public static MaxAdView maxAdView;
    public static Mrec startAppMrec;

    private AdViewHolder() {
    }
}
