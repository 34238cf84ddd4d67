/*
 * Builds one banner view for a named ad network, gives it a listener holding a backup network and
 * id, adds the view to the given RelativeLayout and starts the load. Each public load method only
 * fixes the network name and calls banner. On failure the listener calls loadBackup, which clears
 * the layout and runs banner again with the backup network. Because loadBackup passes an empty
 * backup name, the chain stops after one fallback.
 */
package n2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Mrec;

import config.AdConfig;
import u2.AlienAdsManager;

/**
 * Puts a network's banner into layAds. When it fails, the network's listener loads the backup
 * network's banner with the backup id into the same layAds instead.
 */
public final class AdLoader2 {

    private AdLoader2() {
    }

    /**
     * The only entry point that takes keywords; the five values travel as one array so banner and
     * the AdMob listener can hand them on to a backup ADMOB banner.
     */
    public static void loadAdmob(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId,
            String backupBannerId, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        banner(activity, layAds, "ADMOB", bannerId, backupAdNetwork, backupBannerId,
                new String[]{keyword1, keyword2, keyword3, keyword4, keyword5});
    }

    /**
     * Entry points without keywords pass null, which banner treats as five null keywords if the
     * network or backup is ADMOB.
     */
    public static void loadGoogleAds(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId, String backupBannerId) {
        banner(activity, layAds, "GOOGLE-ADS", bannerId, backupAdNetwork, backupBannerId, null);
    }

    public static void loadApplovinM(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId, String backupBannerId) {
        banner(activity, layAds, "APPLOVIN-M", bannerId, backupAdNetwork, backupBannerId, null);
    }

    public static void loadApplovinD(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId, String backupBannerId) {
        banner(activity, layAds, "APPLOVIN-D", bannerId, backupAdNetwork, backupBannerId, null);
    }

    public static void loadIron(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId, String backupBannerId) {
        banner(activity, layAds, "IRON", bannerId, backupAdNetwork, backupBannerId, null);
    }

    public static void loadFacebook(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId, String backupBannerId) {
        banner(activity, layAds, "FACEBOOK", bannerId, backupAdNetwork, backupBannerId, null);
    }

    public static void loadAlienV(Activity activity, RelativeLayout layAds, String backupAdNetwork, String bannerId, String backupBannerId) {
        banner(activity, layAds, "ALIEN-V", bannerId, backupAdNetwork, backupBannerId, null);
    }

    // Start.io banners have no unit id: they load once the SDK is set up with its app id.
    public static void loadStartApp(Activity activity, RelativeLayout layAds, String backupAdNetwork, String backupBannerId) {
        banner(activity, layAds, "STARTAPP", null, backupAdNetwork, backupBannerId, null);
    }

    // The callers pass only the backup id, so the ALIEN-M banner id is the configured bannerId.
    public static void loadAlienM(Activity activity, RelativeLayout layAds, String backupAdNetwork, String backupBannerId) {
        banner(activity, layAds, "ALIEN-M", AdConfig.bannerId, backupAdNetwork, backupBannerId, null);
    }

    /**
     * Called by the banner listeners when a load failed: replaces the failed banner in layAds with
     * the backup network's banner. The backup has no backup of its own.
     */
    static void loadBackup(Activity activity, RelativeLayout layAds, String backupAdNetwork, String backupBannerId, String[] keywords) {
        // The failed banner view is still inside layAds; without clearing it the backup would be
        // added next to it rather than in its place.
        layAds.removeAllViews();
        // The empty backup name and id go into the backup's listener, so if the backup fails too,
        // loadBackup runs with network "" and banner falls to default: e.g. ADMOB fails, IRON
        // fails, layAds ends up empty.
        banner(activity, layAds, backupAdNetwork, backupBannerId, "", "", keywords);
    }

    // The -NB networks show no banner; MOPUB, UNITY and unknown names show nothing.
    static void banner(Activity activity, RelativeLayout layAds, String network, String bannerId,
            String backupAdNetwork, String backupBannerId, String[] keywords) {
        // A switch on a null String throws NullPointerException, so a missing network name returns
        // before the switch.
        if (network == null) {
            return;
        }
        switch (network) {
            case "GOOGLE-ADS":
                AdManagerAdView adManagerView = new AdManagerAdView(activity);
                adManagerView.setAdUnitId(bannerId);
                adManagerView.setAdSize(AdSize.BANNER);
                // The listener is set before add and loadAd, so a failure from this load always
                // reaches the backup logic.
                adManagerView.setAdListener(new AdManagerBannerListener(activity, layAds, backupAdNetwork, backupBannerId));
                add(layAds, adManagerView);
                adManagerView.loadAd(StringUtils.buildAdManagerRequest());
                break;
            case "ADMOB":
                AdView adView = new AdView(activity);
                adView.setAdUnitId(bannerId);
                adView.setAdSize(AdSize.BANNER);
                // When keywords is null a five-slot array of nulls stands in, so indexing words[0]
                // to words[4] cannot throw; the request itself still receives the original
                // keywords.
                String[] words = keywords != null ? keywords : new String[5];
                adView.setAdListener(new AdMobBannerListener(activity, layAds, backupAdNetwork, backupBannerId,
                        words[0], words[1], words[2], words[3], words[4]));
                add(layAds, adView);
                adView.loadAd(StringUtils.buildAdRequest(keywords));
                break;
            case "APPLOVIN-M":
                // MAX takes the unit id in its constructor instead of through a setter.
                MaxAdView maxAdView = new MaxAdView(bannerId, MaxAdFormat.BANNER, activity);
                maxAdView.setListener(new MaxMrecListener(activity, layAds, backupAdNetwork, backupBannerId));
                add(layAds, maxAdView);
                maxAdView.loadAd();
                break;
            case "APPLOVIN-D":
                // The AppLovin direct banner also gets its id in the constructor; loadNextAd below
                // starts the request after the view is in the layout.
                AppLovinAdView appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, bannerId, activity);
                appLovinAdView.setAdLoadListener(new AppLovinMrecListener(activity, layAds, backupAdNetwork, backupBannerId));
                add(layAds, appLovinAdView);
                appLovinAdView.loadNextAd();
                break;
            case "IRON":
                // ironSource creates the banner layout from the SDK; the id is only given at
                // loadBanner, after the listener is set.
                IronSourceBannerLayout ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                ironSourceBanner.setBannerListener(new IronSourceBannerListener(activity, layAds, backupAdNetwork, backupBannerId));
                add(layAds, ironSourceBanner);
                IronSource.loadBanner(ironSourceBanner, bannerId);
                break;
            case "FACEBOOK":
                com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(activity, bannerId,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                add(layAds, facebookAdView);
                // Audience Network attaches the listener through the load config, so it is bound
                // to this one load call.
                facebookAdView.loadAd(facebookAdView.buildLoadAdConfig()
                        .withAdListener(new FacebookBannerListener(activity, layAds, backupAdNetwork, backupBannerId)).build());
                break;
            case "STARTAPP":
                // The Start.io Mrec takes its listener in the constructor and starts without an
                // explicit load call; it is centred at its own size instead of going through add.
                Mrec mrec = new Mrec(activity, new StartAppMrecListener(activity, layAds, backupAdNetwork, backupBannerId));
                layAds.addView(mrec, StringUtils.buildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_HORIZONTAL));
                break;
            case "ALIEN-M":
            case "ALIEN-V":
                // The manager reports to the listener it holds when the load finishes.
                AlienAdsManager.loadBanner(activity, layAds, bannerId);
                // The static listener field is replaced on each ALIEN banner, so only the most
                // recent layout and backup settings are held there.
                AlienAdsManager.bannerListener = new AlienBannerListener(activity, layAds, backupAdNetwork, backupBannerId);
                break;
            default:
                break;
        }
    }

    // Banners span the width of layAds.
    private static void add(RelativeLayout layAds, View banner) {
        // Width MATCH_PARENT and height WRAP_CONTENT, so the view fills layAds horizontally and
        // takes the banner's own height.
        layAds.addView(banner, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
