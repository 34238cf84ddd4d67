/*
 * Every public loadX funnels into nativeAd, which picks an SDK path by network string and gives
 * that SDK a listener holding the backup network and id. When a load fails, the listener calls
 * loadBackup. loadBackup clears the layout and runs nativeAd again with the backup network and an
 * empty backup network, so the chain goes one hop further at most. The static fields keep the
 * latest ad objects referenced after the call returns, and each new load overwrites them.
 */
package n2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.haf.boxyboomodmcpe.R;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import config.AdRevenueListener;
import u2.AlienAdsManager;

/**
 * Puts a network's native ad into layAds (used instead of the banner when the banner switch is
 * off). When it fails, the network's listener loads the backup network's native ad with the backup
 * id into the same layAds instead.
 */
public final class FallbackAdLoader {
    /**
     * Each field holds the object from the latest nativeAd call for its network, so only one of
     * each is referenced at a time.
     */
    public static StartAppNativeAd startAppNativeAd;
    public static NativeAd facebookNativeAd;
    public static MaxNativeAdLoader maxNativeAdLoader;
    public static MaxNativeAdView maxNativeAdView;

    private FallbackAdLoader() {
    }

    public static void loadAdmob(Activity activity, RelativeLayout layAds, String backupAdNetwork, String fallbackAdId,
            String backupFallbackAdId, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // The five keywords become one array, which nativeAd uses both for the AdMob request and
        // for the listener that may load the backup.
        nativeAd(activity, layAds, "ADMOB", fallbackAdId, backupAdNetwork, backupFallbackAdId,
                new String[]{keyword1, keyword2, keyword3, keyword4, keyword5});
    }

    public static void loadApplovinM(Activity activity, RelativeLayout layAds, String backupAdNetwork, String fallbackAdId, String backupFallbackAdId) {
        nativeAd(activity, layAds, "APPLOVIN-M", fallbackAdId, backupAdNetwork, backupFallbackAdId, null);
    }

    public static void loadFacebook(Activity activity, RelativeLayout layAds, String backupAdNetwork, String fallbackAdId, String backupFallbackAdId) {
        nativeAd(activity, layAds, "FACEBOOK", fallbackAdId, backupAdNetwork, backupFallbackAdId, null);
    }

    public static void loadAlienM(Activity activity, RelativeLayout layAds, String backupAdNetwork, String fallbackAdId, String backupFallbackAdId) {
        nativeAd(activity, layAds, "ALIEN-M", fallbackAdId, backupAdNetwork, backupFallbackAdId, null);
    }

    // Start.io native ads have no unit id: they load once the SDK is set up with its app id.
    public static void loadStartApp(Activity activity, RelativeLayout layAds, String backupAdNetwork, String backupFallbackAdId) {
        // adId is null here; the STARTAPP branch never reads it.
        nativeAd(activity, layAds, "STARTAPP", null, backupAdNetwork, backupFallbackAdId, null);
    }

    /**
     * Called by the native listeners when a load failed: replaces the failed ad in layAds with the
     * backup network's native ad. The backup has no backup of its own.
     */
    static void loadBackup(Activity activity, RelativeLayout layAds, String backupAdNetwork, String backupFallbackAdId, String[] keywords) {
        // Clearing first removes what the failed attempt left in the layout, such as the Start.io
        // template that nativeAd adds before loading, so the backup ad is not stacked next to it.
        layAds.removeAllViews();
        // Passing "" as the backup network means a second failure calls back here with network "",
        // which nativeAd sends to its default branch. Example: ADMOB fails with backup FACEBOOK,
        // so FACEBOOK loads with backup "". If that fails too, nativeAd runs with "".
        nativeAd(activity, layAds, backupAdNetwork, backupFallbackAdId, "", "", keywords);
    }

    // APPLOVIN-D and IRON have no native ads, so their banner is shown; the rest show nothing.
    static void nativeAd(Activity activity, RelativeLayout layAds, String network, String adId,
            String backupAdNetwork, String backupAdId, String[] keywords) {
        // A switch on a null String throws, so null returns early; an empty string is not caught
        // here and reaches the default branch.
        if (network == null) {
            return;
        }
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // Without keywords, five nulls stand in so the listener still gets five arguments;
                // the AdMob request is built from the original keywords, where null means none.
                String[] words = keywords != null ? keywords : new String[5];
                AdLoader adLoader = new AdLoader.Builder(activity, adId)
                        .forNativeAd(new AdMobNativeListener(activity, layAds, backupAdNetwork))
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setVideoOptions(new VideoOptions.Builder().build()).build())
                        .withAdListener(new AdMobLoaderListener(activity, layAds, backupAdNetwork, backupAdId,
                                words[0], words[1], words[2], words[3], words[4]))
                        .build();
                // ADMOB sends a plain AdRequest with the keywords; GOOGLE-ADS sends an empty Ad
                // Manager request, so its keywords reach only the listener.
                adLoader.loadAd(network.equals("ADMOB") ? StringUtils.buildAdRequest(keywords)
                        : StringUtils.buildAdManagerRequest());
                break;
            case "APPLOVIN-M":
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_big_native)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
                maxNativeAdView = new MaxNativeAdView(binder, activity);
                // The loader renders into maxNativeAdView, and MaxNativeListener later moves that
                // view into layAds; both sit in static fields that the next APPLOVIN-M load
                // replaces.
                maxNativeAdLoader = new MaxNativeAdLoader(adId, activity);
                maxNativeAdLoader.setRevenueListener(new AdRevenueListener());
                maxNativeAdLoader.setNativeAdListener(new MaxNativeListener(activity, layAds, backupAdNetwork, backupAdId));
                maxNativeAdLoader.loadAd(maxNativeAdView);
                break;
            case "FACEBOOK":
                facebookNativeAd = new NativeAd(activity, adId);
                facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig()
                        .withAdListener(new FacebookNativeListener(activity, layAds, backupAdNetwork, backupAdId)).build());
                break;
            case "STARTAPP":
                startAppNativeAd = new StartAppNativeAd(activity);
                // The template is inflated with layAds as parent only for its layout params, then
                // added at once, so the empty template is on screen before the load ends;
                // StartAppNativeListener fills this same view.
                View nativeView = activity.getLayoutInflater().inflate(R.layout.startapp_medium_native, layAds, false);
                layAds.addView(nativeView);
                startAppNativeAd.loadAd(new StartAppNativeListener(nativeView, activity, backupAdNetwork, backupAdId, layAds));
                break;
            case "ALIEN-M":
            case "ALIEN-V":
                // The manager reports to the listener it holds when the load finishes.
                AlienAdsManager.loadNative(activity, layAds, adId);
                // nativeListener is a single static field, so a later ALIEN load replaces the
                // listener set here.
                AlienAdsManager.nativeListener = new AlienNativeListener(activity, layAds, backupAdNetwork, backupAdId);
                break;
            default:
                AdLoader2.banner(activity, layAds, network, adId, backupAdNetwork, backupAdId, keywords);
                break;
        }
    }
}
