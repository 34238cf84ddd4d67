/*
 * Keeps at most one loaded interstitial per network in static fields, and shares one tap counter
 * and one pending reload across all networks. The public loadX and showX methods only pick a
 * network key and forward to load or show. load starts an asynchronous request whose callback
 * stores the ad or, on failure, starts a single load of the backup network. show counts taps; on a
 * due tap it records a reload of the same setup in loadNext, then tries the primary ad and then
 * the backup's. closed runs that reload once, from an ad's close callback or at once when nothing
 * was shown.
 */
package n2;

import android.app.Activity;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Interstitials. loadX loads network X's interstitial; when that fails, the backup network's
 * interstitial is loaded with the backup id. showX (after a tap in the lists) shows X's ad, or the
 * backup's when X has none, on every interstitialInterval-th tap; the next one is loaded when the
 * shown one closes, or right away when none could be shown.
 */
public final class AdLauncher {
    /**
     * The two Google fields are cleared when shown, so each loaded ad is shown at most once and a
     * new one arrives only through load.
     */
    private static InterstitialAd admobInterstitial;
    private static InterstitialAd googleAdsInterstitial;
    /**
     * Unlike the Google fields, kept after showing; isReady tells whether it currently holds an
     * ad.
     */
    private static MaxInterstitialAd maxInterstitial;
    private static AppLovinAd appLovinInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static StartAppAd startAppInterstitial;
    private static AliendroidIntertitial alienMInterstitial;
    private static AliendroidIntertitial alienVInterstitial;
    /**
     * Taps since the last due tap, shared by all networks and screens; reset to 0 each time an ad
     * is due.
     */
    private static int taps;
    // Loads the next interstitial once the shown one is closed.
    private static Runnable loadNext;

    private AdLauncher() {
    }

    public static void loadAdmob(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // The five keywords travel as one array to the request builder and on to a backup load;
        // the other networks pass null.
        load(activity, "ADMOB", interstitialId, backupAdNetwork, backupInterstitialId,
                new String[]{keyword1, keyword2, keyword3, keyword4, keyword5});
    }

    public static void loadGoogleAds(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "GOOGLE-ADS", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    public static void loadApplovinM(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "APPLOVIN-M", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    public static void loadApplovinD(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "APPLOVIN-D", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    public static void loadIron(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "IRON", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    public static void loadFacebook(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "FACEBOOK", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    public static void loadAlienV(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "ALIEN-V", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    public static void loadAlienM(Activity activity, String backupAdNetwork, String interstitialId, String backupInterstitialId) {
        load(activity, "ALIEN-M", interstitialId, backupAdNetwork, backupInterstitialId, null);
    }

    // Start.io interstitials have no unit id.
    public static void loadStartApp(Activity activity, String backupAdNetwork, String backupInterstitialId) {
        load(activity, "STARTAPP", null, backupAdNetwork, backupInterstitialId, null);
    }

    /**
     * The parameter order differs from the load methods: here the backup id comes before the
     * interval, and the backup network comes last.
     */
    public static void showAdmob(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval,
            String backupAdNetwork, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // The ids here are used only for the reload after this show; which ad appears depends on
        // what earlier loads stored.
        show(activity, "ADMOB", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork,
                new String[]{keyword1, keyword2, keyword3, keyword4, keyword5});
    }

    public static void showGoogleAds(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "GOOGLE-ADS", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showApplovinM(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "APPLOVIN-M", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showApplovinD(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "APPLOVIN-D", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showIron(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "IRON", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showFacebook(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "FACEBOOK", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showAlienV(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "ALIEN-V", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showAlienM(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "ALIEN-M", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    public static void showStartApp(Activity activity, String interstitialId, String backupInterstitialId, String interstitialInterval, String backupAdNetwork) {
        show(activity, "STARTAPP", interstitialId, backupInterstitialId, interstitialInterval, backupAdNetwork, null);
    }

    // An interval of n shows on every n-th tap; an empty or unreadable interval shows on every tap.
    private static void show(final Activity activity, final String network, final String interstitialId, final String backupInterstitialId,
            String interstitialInterval, final String backupAdNetwork, final String[] keywords) {
        int every;
        try {
            // A null interval makes trim throw, and an empty or non-numeric one makes parseInt
            // throw; both are RuntimeExceptions and fall back to 1.
            every = Integer.parseInt(interstitialInterval.trim());
        } catch (RuntimeException e) {
            every = 1;
        }
        // With an interval of 3, taps one and two return, and the third reaches 3 and is due. An
        // interval of 0 or less never returns here, so every tap is due.
        taps++;
        if (taps < every) {
            return;
        }
        // Reset before showing, so counting toward the next ad starts now whether or not an ad
        // appears.
        taps = 0;
        // Overwrites any reload still pending from an earlier show whose ad never reported
        // closing, so only the latest setup reloads.
        loadNext = new Runnable() {
            @Override
            public void run() {
                load(activity, network, interstitialId, backupAdNetwork, backupInterstitialId, keywords);
            }
        };
        // && short-circuits, so the backup is tried only when the primary has nothing ready, and
        // at most one ad is shown per due tap. When neither shows, closed runs the reload
        // immediately.
        if (!showLoaded(activity, network) && !showLoaded(activity, backupAdNetwork)) {
            closed();
        }
    }

    // Called when a shown interstitial closes.
    private static void closed() {
        // Clearing the field before running makes each reload happen once; any later close
        // callback finds null and does nothing.
        Runnable next = loadNext;
        loadNext = null;
        if (next != null) {
            next.run();
        }
    }

    // Shows the network's loaded interstitial; false when it has none.
    private static boolean showLoaded(Activity activity, String network) {
        // A null backup key counts as no ad, so show moves on to the immediate reload.
        if (network == null) {
            return false;
        }
        switch (network) {
            case "ADMOB":
                if (admobInterstitial == null) {
                    return false;
                }
                // Taken out of the field before showing, so a second due tap cannot show the same
                // object again.
                InterstitialAd admobAd = admobInterstitial;
                admobInterstitial = null;
                // Dismissal runs closed, which starts the reload that show recorded.
                admobAd.setFullScreenContentCallback(new ClosedCallback());
                admobAd.show(activity);
                return true;
            case "GOOGLE-ADS":
                if (googleAdsInterstitial == null) {
                    return false;
                }
                InterstitialAd googleAdsAd = googleAdsInterstitial;
                googleAdsInterstitial = null;
                googleAdsAd.setFullScreenContentCallback(new ClosedCallback());
                googleAdsAd.show(activity);
                return true;
            case "APPLOVIN-M":
            // The -NB keys share the plain key's stored object in both showLoaded and load.
            case "APPLOVIN-M-NB":
                // The listener set in load on this same object calls closed when the shown ad is
                // hidden.
                if (maxInterstitial == null || !maxInterstitial.isReady()) {
                    return false;
                }
                maxInterstitial.showAd();
                return true;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                if (appLovinInterstitial == null) {
                    return false;
                }
                AppLovinAd appLovinAd = appLovinInterstitial;
                appLovinInterstitial = null;
                // A fresh display dialog for each show; its adHidden callback starts the reload.
                AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
                dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {
                        closed();
                    }
                });
                dialog.showAndRender(appLovinAd);
                return true;
            case "IRON":
                // Readiness is asked of the SDK because no IRON ad object is stored here; the
                // listener set in load reports the close.
                if (!IronSource.isInterstitialReady()) {
                    return false;
                }
                IronSource.showInterstitial();
                return true;
            case "FACEBOOK":
                // Uses the boolean that show returns, so a refused show counts as no ad and the
                // backup is tried. The object stays in the field either way.
                return facebookInterstitial != null && facebookInterstitial.show();
            case "STARTAPP":
                // Here the close is reported through the display listener passed to showAd, not
                // through one set at load time.
                return startAppInterstitial != null && startAppInterstitial.showAd(new AdDisplayListener() {
                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        closed();
                    }
                });
            case "ALIEN-M":
                // isLoaded covers an object whose request is still in flight or has failed; it was
                // stored before loading.
                if (alienMInterstitial == null || !alienMInterstitial.isLoaded()) {
                    return false;
                }
                alienMInterstitial.show();
                return true;
            case "ALIEN-V":
                if (alienVInterstitial == null || !alienVInterstitial.isLoaded()) {
                    return false;
                }
                alienVInterstitial.show();
                return true;
            // Any other key counts as no ad.
            default:
                return false;
        }
    }

    // Loads the network's interstitial; a failure loads the backup's, which has no backup itself.
    private static void load(final Activity activity, String network, String interstitialId,
            final String backupAdNetwork, final String backupInterstitialId, final String[] keywords) {
        // A null key does nothing, which is also how a missing backup network ends the chain.
        if (network == null) {
            return;
        }
        // Captured by every failure callback below. It loads the backup with an empty key as its
        // own backup, which matches no case, so the chain stops after one fallback. The keywords
        // go along, so an ADMOB backup still gets them.
        final Runnable loadBackup = new Runnable() {
            @Override
            public void run() {
                load(activity, backupAdNetwork, backupInterstitialId, "", "", keywords);
            }
        };
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // One branch serves both Google keys; the flag picks the request builder and the
                // field that receives the ad.
                final boolean admob = network.equals("ADMOB");
                AdRequest request = admob ? StringUtils.buildAdRequest(keywords) : StringUtils.buildAdManagerRequest();
                // Asynchronous: the field keeps its old value, or null, until onAdLoaded stores
                // the new ad.
                InterstitialAd.load(activity, interstitialId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (admob) {
                            admobInterstitial = ad;
                        } else {
                            googleAdsInterstitial = ad;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadBackup.run();
                    }
                });
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                // Replaces the object on every load, dropping the earlier one together with its
                // listener.
                maxInterstitial = new MaxInterstitialAd(interstitialId, activity);
                maxInterstitial.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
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
                        // The hidden event of the shown ad starts the reload that show recorded.
                        closed();
                    }
                });
                maxInterstitial.loadAd();
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                // The received ad is kept for showLoaded; a failure with any error code loads the
                // backup.
                AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(interstitialId, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        appLovinInterstitial = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        loadBackup.run();
                    }
                });
                break;
            case "IRON":
                // Only one listener is set on the SDK at a time, so the latest load's listener
                // handles every IRON event, including the close of an ad shown later.
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {
                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError error) {
                        loadBackup.run();
                    }

                    @Override
                    public void onInterstitialAdOpened() {
                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        closed();
                    }
                });
                IronSource.loadInterstitial();
                break;
            case "FACEBOOK":
                // A new object for each load; the one in the field is what showLoaded shows, and
                // its listener reports the close.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, interstitialId);
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadBackup.run();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        closed();
                    }
                }).build());
                break;
            case "STARTAPP":
                // The StartApp load takes no unit id; only its failure callback matters here, and
                // it loads the backup.
                startAppInterstitial = new StartAppAd(activity);
                startAppInterstitial.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        loadBackup.run();
                    }
                });
                break;
            case "ALIEN-M":
            case "ALIEN-V":
                // Stored before loading so showLoaded can check isLoaded while the request is
                // still running.
                AliendroidIntertitial alienInterstitial = new AliendroidIntertitial(activity, interstitialId);
                if (network.equals("ALIEN-M")) {
                    alienMInterstitial = alienInterstitial;
                } else {
                    alienVInterstitial = alienInterstitial;
                }
                alienInterstitial.setListener(new AliendroidIntertitial.Listener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(String error) {
                        loadBackup.run();
                    }

                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdClosed() {
                        closed();
                    }
                });
                alienInterstitial.loadAd();
                break;
            // An unknown key loads nothing and does not fall back.
            default:
                break;
        }
    }

    /**
     * Used by both Google branches of showLoaded; dismissal of the full-screen ad runs closed.
     */
    private static final class ClosedCallback extends FullScreenContentCallback {
        @Override
        public void onAdDismissedFullScreenContent() {
            closed();
        }
    }
}
