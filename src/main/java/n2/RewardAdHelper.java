/*
 * Keeps at most one rewarded ad per network in static slots and shows them on request. When the
 * main network fails to load or has nothing ready, it falls back to a backup network. load picks
 * the SDK path by network string and wires callbacks: success fills the slot and calls loaded,
 * failure runs the backup load, and an earned reward sets rewarded. show tries the main network's
 * loaded ad, then the backup's, and otherwise sets showPending so loaded shows the next ad to
 * arrive. It always requests a fresh main ad afterwards. All state is static and shared.
 */
package n2;

import android.app.Activity;

import com.aliendroid.alienads.AliendroidReward;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.Map;

/**
 * Rewarded ads. loadX loads network X's rewarded ad; when that fails, the backup network's one is
 * loaded with the backup id. showX shows X's ad, or the backup's when X has none, and loads the
 * next one. A granted reward sets rewarded; the screens add 100 coins for it on resume.
 */
public final class RewardAdHelper {
    /**
     * Every reward callback here sets this true, and nothing in this class sets it false, so it
     * stays true until other code resets it.
     */
    public static boolean rewarded;
    /**
     * True while a show was asked for but nothing was ready; loaded then shows the next ad to
     * finish, from the main or the backup network, and clears it.
     */
    private static boolean showPending;

    /**
     * One slot per network. The two Google slots are emptied when shown, so each RewardedAd is
     * shown once; the other slots keep their object and rely on the SDK's ready checks.
     */
    private static RewardedAd admobReward;
    private static RewardedAd googleAdsReward;
    private static MaxRewardedAd maxReward;
    private static AppLovinIncentivizedInterstitial appLovinReward;
    private static StartAppAd startAppReward;
    private static AliendroidReward alienMReward;
    private static AliendroidReward alienVReward;

    private RewardAdHelper() {
    }

    public static void loadAdmob(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        load(activity, "ADMOB", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void loadGoogleAds(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        load(activity, "GOOGLE-ADS", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void loadApplovinM(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        load(activity, "APPLOVIN-M", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void loadApplovinD(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        load(activity, "APPLOVIN-D", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void loadAlienV(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        load(activity, "ALIEN-V", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void loadAlienM(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        load(activity, "ALIEN-M", rewardId, backupAdNetwork, backupRewardId);
    }

    // Start.io rewarded videos have no unit id.
    public static void loadStartApp(Activity activity, String backupAdNetwork, String backupRewardId) {
        // rewardId is null here; the STARTAPP branch never reads it.
        load(activity, "STARTAPP", null, backupAdNetwork, backupRewardId);
    }

    // ironSource rewarded videos have no unit id; IronSource.showRewardedVideo reports to the
    // listener set here.
    public static void loadIron(Activity activity, String backupAdNetwork, String backupRewardId) {
        load(activity, "IRON", null, backupAdNetwork, backupRewardId);
    }

    public static void showAdmob(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        show(activity, "ADMOB", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void showGoogleAds(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        show(activity, "GOOGLE-ADS", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void showApplovinM(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        show(activity, "APPLOVIN-M", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void showApplovinD(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        show(activity, "APPLOVIN-D", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void showAlienM(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        show(activity, "ALIEN-M", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void showAlienV(Activity activity, String backupAdNetwork, String rewardId, String backupRewardId) {
        show(activity, "ALIEN-V", rewardId, backupAdNetwork, backupRewardId);
    }

    public static void showStartApp(Activity activity, String backupAdNetwork, String backupRewardId) {
        show(activity, "STARTAPP", null, backupAdNetwork, backupRewardId);
    }

    // With nothing loaded yet, the ad that loads next is shown; either way the next ad is loaded.
    private static void show(Activity activity, String network, String rewardId, String backupAdNetwork, String backupRewardId) {
        // Example: showAdmob with backup APPLOVIN-M and nothing loaded. Both showLoaded calls
        // return false and showPending becomes true. The load below then shows the ADMOB ad
        // through loaded, or the APPLOVIN-M one if ADMOB fails. The && stops at the first success,
        // so the backup is tried only when the main network has nothing.
        if (!showLoaded(activity, network) && !showLoaded(activity, backupAdNetwork)) {
            showPending = true;
        }
        // This runs even after a successful show, so the slot just used is refilled; with
        // showPending set, this load is the one that gets shown.
        load(activity, network, rewardId, backupAdNetwork, backupRewardId);
    }

    // Called when a network's rewarded ad has loaded: shows it if a show is waiting for it.
    private static void loaded(Activity activity, String network) {
        // showPending is checked first, so a load with no waiting request never shows; if
        // showLoaded still returns false, the flag stays set for the next ad that loads.
        if (showPending && showLoaded(activity, network)) {
            showPending = false;
        }
    }

    // Shows the network's loaded rewarded ad; false when it has none. FACEBOOK rewards are MAX's.
    private static boolean showLoaded(Activity activity, String network) {
        // A null backup network counts as nothing to show.
        if (network == null) {
            return false;
        }
        switch (network) {
            case "ADMOB":
                if (admobReward == null) {
                    return false;
                }
                // The slot is emptied before show, so this RewardedAd cannot be shown again and
                // the next load fills the slot afresh.
                RewardedAd admobAd = admobReward;
                admobReward = null;
                admobAd.show(activity, new RewardListener());
                return true;
            case "GOOGLE-ADS":
                if (googleAdsReward == null) {
                    return false;
                }
                RewardedAd googleAdsAd = googleAdsReward;
                googleAdsReward = null;
                googleAdsAd.show(activity, new RewardListener());
                return true;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
            case "FACEBOOK":
                // FACEBOOK and the -NB names share the single maxReward slot, so whichever of them
                // loaded last is what is shown.
                if (maxReward == null || !maxReward.isReady()) {
                    return false;
                }
                maxReward.showAd();
                return true;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                if (appLovinReward == null || !appLovinReward.isAdReadyToDisplay()) {
                    return false;
                }
                // Only reward verification is listened for, and that callback sets rewarded.
                appLovinReward.show(activity, new AppLovinAdRewardListener() {
                    @Override
                    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                        rewarded = true;
                    }
                }, null, null);
                return true;
            case "IRON":
                if (!IronSource.isRewardedVideoAvailable()) {
                    return false;
                }
                IronSource.showRewardedVideo(null);
                return true;
            case "STARTAPP":
                // showAd's own result decides; a missing StartAppAd means false.
                return startAppReward != null && startAppReward.showAd(null);
            case "ALIEN-M":
                if (alienMReward == null || !alienMReward.isLoaded()) {
                    return false;
                }
                alienMReward.show();
                return true;
            case "ALIEN-V":
                if (alienVReward == null || !alienVReward.isLoaded()) {
                    return false;
                }
                alienVReward.show();
                return true;
            // Unknown and empty names, including the "" used as a backup's backup, show nothing.
            default:
                return false;
        }
    }

    // Loads the network's rewarded ad; a failure loads the backup's, which has no backup itself.
    private static void load(final Activity activity, final String network, String rewardId,
            final String backupAdNetwork, final String backupRewardId) {
        // null ends the chain at once; "" reaches the default branch and also loads nothing.
        if (network == null) {
            return;
        }
        // Built once per load and shared by every failure callback below. It calls load with "" as
        // the next backup, so a failing backup runs load("", ...), which falls to default and
        // stops. Example: ADMOB fails with backup ALIEN-M, so ALIEN-M loads with backup "". If
        // that fails, nothing more is tried.
        final Runnable loadBackup = new Runnable() {
            @Override
            public void run() {
                load(activity, backupAdNetwork, backupRewardId, "", "");
            }
        };
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // ADMOB sends a plain AdRequest without keywords, and GOOGLE-ADS sends an Ad
                // Manager request; each stores into its own slot.
                final boolean admob = network.equals("ADMOB");
                AdRequest request = admob ? StringUtils.buildAdRequest(null) : StringUtils.buildAdManagerRequest();
                RewardedAd.load(activity, rewardId, request, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        if (admob) {
                            admobReward = ad;
                        } else {
                            googleAdsReward = ad;
                        }
                        // Passing the network just loaded makes showLoaded look in the slot just
                        // filled.
                        loaded(activity, network);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadBackup.run();
                    }
                });
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
            case "FACEBOOK":
                // setListener runs on every load, so the callbacks always refer to this call's
                // network and backup.
                maxReward = MaxRewardedAd.getInstance(rewardId, activity);
                maxReward.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        rewarded = true;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        loaded(activity, network);
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        loadBackup.run();
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                    }
                });
                maxReward.loadAd();
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                // Each load puts a new object in the slot, replacing the earlier one.
                appLovinReward = AppLovinIncentivizedInterstitial.create(rewardId, AppLovinSdk.getInstance(activity));
                appLovinReward.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        loaded(activity, network);
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        loadBackup.run();
                    }
                });
                break;
            case "IRON":
                // Nothing is requested here. The listener reacts to availability reports: false
                // counts as a failed load and starts the backup, true as a finished load.
                IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAvailabilityChanged(boolean available) {
                        if (!available) {
                            loadBackup.run();
                        } else {
                            loaded(activity, network);
                        }
                    }

                    @Override
                    public void onRewardedVideoAdRewarded(Placement placement) {
                        rewarded = true;
                    }

                    // No ironSource video: the backup's ad is shown instead, if it has one.
                    @Override
                    public void onRewardedVideoAdShowFailed(IronSourceError error) {
                        // Tries only what the backup already has loaded; nothing is loaded here
                        // and showPending is not touched.
                        showLoaded(activity, backupAdNetwork);
                    }
                });
                break;
            case "STARTAPP":
                startAppReward = new StartAppAd(activity);
                // The reward is granted when the video completes.
                startAppReward.setVideoListener(new VideoListener() {
                    @Override
                    public void onVideoCompleted() {
                        rewarded = true;
                    }
                });
                // Success and failure go through loaded and the backup load, as for the other
                // networks.
                startAppReward.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        loaded(activity, network);
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        loadBackup.run();
                    }
                });
                break;
            case "ALIEN-M":
            case "ALIEN-V":
                // ALIEN-M and ALIEN-V keep separate slots, so loading one does not replace the
                // other's ad.
                AliendroidReward alienReward = new AliendroidReward(activity, rewardId);
                if (network.equals("ALIEN-M")) {
                    alienMReward = alienReward;
                } else {
                    alienVReward = alienReward;
                }
                alienReward.setListener(new AliendroidReward.Listener() {
                    @Override
                    public void onAdLoaded() {
                        loaded(activity, network);
                    }

                    @Override
                    public void onAdFailedToLoad(String error) {
                        loadBackup.run();
                    }

                    @Override
                    public void onUserEarnedReward() {
                        rewarded = true;
                    }
                });
                // The listener is set before loadAd, so no callback of this load finds it unset.
                alienReward.loadAd();
                break;
            default:
                break;
        }
    }

    /**
     * A shared reward callback for both Google formats; each show passes a fresh instance.
     */
    private static final class RewardListener implements OnUserEarnedRewardListener {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            rewarded = true;
        }
    }
}
