/*
 * Sets up the SDK of one ad network, chosen by the same network names AdLoader2 uses. initialize
 * reads the app id from AdConfig.initializeId and calls setUp, where each case picks the SDK calls
 * for that name.
 */
package n2;

import android.app.Activity;

import com.aliendroid.alienads.AliendroidInitialize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppSDK;

import config.AdConfig;

/**
 * Sets up an ad network's SDK by its network name. Networks without a case (MOPUB, UNITY, "") set
 * up nothing.
 */
public final class AdSdkInitializer {

    private AdSdkInitializer() {
    }

    public static void initialize(Activity activity, String adNetwork) {
        setUp(activity, adNetwork, AdConfig.initializeId);
    }

    // appId is only needed by ironSource, Start.io and AlienAds.
    static void setUp(Activity activity, String network, String appId) {
        // A switch on a null String throws NullPointerException, so a missing name returns first.
        if (network == null) {
            return;
        }
        switch (network) {
            case "GOOGLE-ADS":
            case "ADMOB":
                MobileAds.initialize(activity);
                break;
            case "FACEBOOK":
                AudienceNetworkAds.initialize(activity);
                // FACEBOOK rewarded ads are served by AppLovin MAX.
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.getInstance(activity).initializeSdk();
                break;
            case "APPLOVIN-M":
            // The -NB names set up the same SDK as their banner counterparts even though they show
            // no banner.
            case "APPLOVIN-M-NB":
                // The mediation provider is set before initializeSdk so the SDK starts in MAX
                // mode; APPLOVIN-D below skips this.
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.getInstance(activity).initializeSdk();
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AppLovinSdk.getInstance(activity).initializeSdk();
                break;
            case "IRON":
                IronSource.init(activity, appId);
                break;
            case "STARTAPP":
                StartAppSDK.init(activity, appId, false);
                break;
            case "ALIEN-M":
            case "ALIEN-V":
                AliendroidInitialize.initialize(activity, appId);
                break;
            default:
                break;
        }
    }
}
