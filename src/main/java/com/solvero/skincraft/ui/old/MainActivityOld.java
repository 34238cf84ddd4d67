/*
 * Shows a main menu screen that keeps a coin balance, places ads from a configured network with a
 * backup network, and links to other screens. onCreate reads the balance from the "Settings"
 * preferences and checks the network. It then starts the network named in AdConfig.adNetwork,
 * preloads the backup network, fills layAds with a rectangle banner or a native ad, and loads an
 * interstitial. After that it starts the in-app review and update requests and wires the menu
 * cards. The balance lives in the static AdConfig.coins, and the static RewardAdHelper.rewarded
 * flag is turned into 100 coins by onResume and refreshCoins. installListener shows the update
 * snackbar when a download finishes, and onDestroy unregisters that listener.
 */
package com.solvero.skincraft.ui.old;

import config.AdConfig;
import config.AdRevenueListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.download.BadConnectionCloseListener;
import app.download.ExitNoListener;
import app.download.ExitYesListener;
import app.download.ReloadListener;
import app.download.ReviewFailureListener;
import app.download.ReviewSuccessListener;
import app.download.UpdateRestartHandler;

import com.aliendroid.alienads.config.AppLovinCustomEventBanner;
import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.haf.boxyboomodmcpe.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.solvero.skincraft.ui.ListMoreActivity;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import n2.AdLauncher;
import n2.AdMobBannerListener;
import n2.AdMobLoaderListener;
import n2.AdMobNativeListener;
import n2.AdManagerBannerListener;
import n2.AdSdkInitializer;
import n2.AdViewHolder;
import n2.AlienBannerListener;
import n2.AlienNativeListener;
import n2.AppLovinMrecListener;
import n2.FacebookBannerListener;
import n2.FacebookNativeListener;
import n2.FallbackAdLoader;
import n2.IronSourceBannerListener;
import n2.MaxMrecListener;
import n2.MaxNativeListener;
import n2.NetworkAdPreloader;
import n2.RewardAdHelper;
import n2.StartAppMrecListener;
import n2.StartAppNativeListener;
import n2.StringUtils;

import u2.AlienAdsManager;
import v2.StorageHelper;

/**
 * The activity does all of its own setup in onCreate. Later work comes through lifecycle
 * callbacks, dialog buttons, the install listener and the permission and activity results.
 */
public class MainActivityOld extends AppCompatActivity {

    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Created in onCreate from the application context; the review request it starts finishes
     * later in the review listeners.
     */
    public ReviewManager reviewManager;
    public  ReviewInfo reviewInfo;
    /**
     * A fixed reference to this instance, read inside the installListener lambda and the
     * permission toast, and passed to the static showUpdateSnackbar, which needs an instance to
     * find views.
     */
    public MainActivityOld activity = MainActivityOld.this;
    /**
     * Assigned in onCreate, and onDestroy relies on it being set in order to unregister
     * installListener.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Shows AdConfig.coins as text. onResume and refreshCoins look the view up again before
     * writing the balance into it.
     */
    public TextView coinsView;

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before any findViewById below, or those lookups return null.
        super.onCreate(savedInstanceState);
        // The layout must hold txtCoins, imageView8, layAds, layRewards, frame_container and the
        // cd_* cards that this class looks up.
        setContentView(R.layout.activity_main_old);


        // Request code 112 is the one onRequestPermissionsResult handles. When the permission is
        // already held, the storage setup below runs at once instead of waiting for a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    112);

        }
        else if (AdConfig.storageMode.equals("2"))
        {
            // Storage setup runs only when storageMode is "2"; any other mode skips it here and in
            // the permission callback.
            StorageHelper.start(MainActivityOld.this, AdConfig.storageTarget);
        }

        // The balance is stored as an int under key "id". The current static value is the default,
        // so on a first run with nothing saved the balance stays at whatever AdConfig.coins
        // already holds.
        AdConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdConfig.coins);
        coinsView =  findViewById(R.id.txtCoins);
        // Concatenating with "" turns the int into text. setText(int) would instead be read as a
        // string resource id.
        coinsView.setText("" + AdConfig.coins);

        // With redirectEnabled set to "1", the configured URL opens in whatever app handles
        // ACTION_VIEW and the activity is asked to finish. finish() does not return from onCreate,
        // so the rest of the setup below still runs.
        if (AdConfig.redirectEnabled.equals("1"))
        {
            String url = AdConfig.redirectUrl;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            finish();
        }

        ImageView imageView = findViewById(R.id.imageView8);
        Glide.with(this).load("file:///android_asset/euro.gif").into(imageView);


        ConnectivityManager conManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active. The null check treats that
        // case the same as a network that exists but is not connected.
        NetworkInfo network = conManager.getActiveNetworkInfo();
        boolean isConnected = network != null && network.isConnected() && network.isAvailable();

        // The dialog does not block. onCreate goes on to initialize and load ads even while
        // offline, and the dialog only offers the choice to close or reload.
        if (!isConnected)
        {
            AlertDialog.Builder builders = new AlertDialog.Builder(MainActivityOld.this);
            // Add the buttons
            builders.setCancelable(true);
            builders.setIcon(R.drawable.ic_baseline_network_check_24);
            builders.setTitle("Bad Connection");
            builders.setMessage("No internet access, please activate the internet to use the app!");
            builders.setInverseBackgroundForced(true);
            builders.setPositiveButton("Close",
                    new BadConnectionCloseListener());
            // The reload listener is given this activity so that it can act on the screen that
            // showed the dialog.
            builders.setNegativeButton("Reload", new ReloadListener(MainActivityOld.this));
            AlertDialog dialogs = builders.create();
            dialogs.show();
        }

        CardView rewardsCard = findViewById(R.id.layRewards);
        // The rewards card is forced visible on every create, whatever the layout sets.
        rewardsCard.setVisibility(View.VISIBLE);


        // This second request uses code 12345. onRequestPermissionsResult has no case for that
        // code, so its result causes no further action.
        if (ContextCompat.checkSelfPermission(MainActivityOld.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivityOld.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    12345);

        }

        // The main network's SDK is initialized before any preload or placement below uses it.
        AdSdkInitializer.initialize(this, AdConfig.adNetwork);
        // Preloads the backup network for the configured main network. IRON and STARTAPP also
        // receive initializeId. An adNetwork value matching no case preloads nothing.
        switch (AdConfig.adNetwork)
        {
            case "GOOGLE-ADS":
                NetworkAdPreloader.preloadGoogleAds(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "APPLOVIN-M":
                NetworkAdPreloader.preloadApplovinM(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "APPLOVIN-D":
                NetworkAdPreloader.preloadApplovinD(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "FACEBOOK":
                NetworkAdPreloader.preloadFacebook(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "ADMOB":
                NetworkAdPreloader.preloadAdmob(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "IRON":
                NetworkAdPreloader.preloadIron(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.initializeId, AdConfig.backupInitializeId);
                break;
            case "STARTAPP":
                NetworkAdPreloader.preloadStartApp(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.initializeId, AdConfig.backupInitializeId);
                break;
            case "ALIEN-M":
                NetworkAdPreloader.preloadAlienM(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "ALIEN-V":
                NetworkAdPreloader.preloadAlienV(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            // The no-banner variants preload the same backup as their plain APPLOVIN-M and
            // APPLOVIN-D counterparts.
            case "APPLOVIN-M-NB":
                NetworkAdPreloader.preloadApplovinM(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "APPLOVIN-D-NB":
                NetworkAdPreloader.preloadApplovinD(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
        }


        // layAds holds every placement. The listeners below get this same layout so that a backup
        // ad can be shown in the spot where the main one failed.
        RelativeLayout layout = findViewById(R.id.layAds);
        // Builds the placement for the main network inside layAds. bannerSwitch "1" picks a
        // rectangle banner and any other value picks a native ad. Each listener receives the same
        // layout plus the backup network and backup id, so a failure can be filled in the same
        // container. ALIEN-V and the "-NB" variants load only an interstitial.
        switch (AdConfig.adNetwork)
        {
            case "GOOGLE-ADS":

                // The request is built by StringUtils, and the view keeps its handle in the static
                // AdViewHolder so that other code can reach it.
                AdManagerAdRequest adRequestGoogle = StringUtils.buildAdManagerRequest();
                AdViewHolder.adManagerView = new com.google.android.gms.ads.admanager.AdManagerAdView(MainActivityOld.this);
                AdViewHolder.adManagerView.setAdUnitId(AdConfig.bannerId);

                layout.addView(AdViewHolder.adManagerView);
                // MEDIUM_RECTANGLE is the standard 300 by 250 dp slot, the same size the other
                // networks' rectangle banners use below.
                AdViewHolder.adManagerView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                AdViewHolder.adManagerView.loadAd(adRequestGoogle);
                // The listener gets the backup network and the backup banner id for a fallback in
                // layout.
                AdViewHolder.adManagerView.setAdListener(new AdManagerBannerListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId));
                // The interstitial gets both the main and the backup interstitial id, so the
                // launcher can switch if the main one fails.
                AdLauncher.loadGoogleAds(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);

                break;
            case "ALIEN-M":

                if (AdConfig.bannerSwitch.equals("1"))
                {
                    // The banner and native listeners are stored in static fields of
                    // AlienAdsManager instead of being passed to the load call.
                    AlienAdsManager.loadBanner(MainActivityOld.this, layout, AdConfig.bannerId);
                    AlienAdsManager.bannerListener = new AlienBannerListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                }
                else
                {
                    // On the native path, fallbackAdId serves as the native unit id, and
                    // backupFallbackAdId is the id used for the backup native.
                    AlienAdsManager.loadNative(MainActivityOld.this, layout, AdConfig.fallbackAdId);
                    AlienAdsManager.nativeListener = new AlienNativeListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                }
                AdLauncher.loadAlienM(MainActivityOld.this, AdConfig.backupAdNetwork,AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "ALIEN-V":
                // ALIEN-V builds nothing in layAds; only its interstitial is loaded.
                AdLauncher.loadAlienV(MainActivityOld.this, AdConfig.backupAdNetwork,AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "IRON":

                AdViewHolder.ironSourceBanner = IronSource.createBanner(MainActivityOld.this, ISBannerSize.RECTANGLE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Index 0 puts the banner first among layout's children. The parameters make it
                // full width and as tall as its content.
                layout.addView(AdViewHolder.ironSourceBanner, 0 , params);
                IronSourceBannerListener ironSourceBannerListener = new IronSourceBannerListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                AdViewHolder.ironSourceBanner.setBannerListener(ironSourceBannerListener);
                // The listener is attached before loadBanner, so the load result reaches it.
                IronSource.loadBanner(AdViewHolder.ironSourceBanner, AdConfig.bannerId);
                AdLauncher.loadIron(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);

                break;
            case "STARTAPP":

                if (AdConfig.bannerSwitch.equals("1"))
                {
                    // Mrec takes its listener in the constructor. It is added at once, centered
                    // horizontally, and sized to its content.
                    AdViewHolder.startAppMrec = new Mrec(this, new StartAppMrecListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId));
                    RelativeLayout.LayoutParams mrecParams = StringUtils.buildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_HORIZONTAL);
                    layout.addView(AdViewHolder.startAppMrec, mrecParams);
                }
                else
                {
                    // The native ad object is kept in static FallbackAdLoader. The inflated
                    // startapp_medium_native view is added to layout right away and handed to the
                    // listener, which gets the loaded ad.
                    FallbackAdLoader.startAppNativeAd = new StartAppNativeAd(this);
                    View showNative = getLayoutInflater().inflate(R.layout.startapp_medium_native, null);
                    StartAppNativeListener startAppNativeListener = new StartAppNativeListener(showNative, MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId, layout);
                    FallbackAdLoader.startAppNativeAd.loadAd(startAppNativeListener);
                    layout.addView(showNative);
                }
                // Unlike the other networks, this interstitial call is given only the backup
                // interstitial id.
                AdLauncher.loadStartApp(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupInterstitialId);

                break;
            case "ADMOB":

                if (AdConfig.bannerSwitch.equals("1"))
                {
                    // All five AdConfig keywords go into the banner request.
                    AdRequest request = new AdRequest.Builder()
                            .addKeyword(AdConfig.admobExtra1)
                            .addKeyword(AdConfig.admobExtra2)
                            .addKeyword(AdConfig.admobExtra3)
                            .addKeyword(AdConfig.admobExtra4)
                            .addKeyword(AdConfig.admobExtra5)
                            .build();
                    AdViewHolder.adMobView = new com.google.android.gms.ads.AdView(MainActivityOld.this);
                    AdViewHolder.adMobView.setAdUnitId(AdConfig.bannerId);

                    layout.addView(AdViewHolder.adMobView);
                    AdViewHolder.adMobView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                    AdViewHolder.adMobView.loadAd(request);
                    // The listener receives the same five keywords, so it can build the backup
                    // request with the same targeting.
                    AdViewHolder.adMobView.setAdListener(new AdMobBannerListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5));
                }
                else
                {
                    //Native
                    AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.fallbackAdId);
                    // The native ad goes to AdMobNativeListener along with layout and the backup
                    // network.
                    builder.forNativeAd(
                            new AdMobNativeListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork));
                    // Video options are left at their defaults and attached through the native ad
                    // options.
                    VideoOptions videoOptions =
                            new VideoOptions.Builder()
                                    .build();
                    NativeAdOptions adOptions =
                            new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                    builder.withNativeAdOptions(adOptions);

                    AdRequest request = new AdRequest.Builder()
                            .addKeyword(AdConfig.admobExtra1)
                            .addKeyword(AdConfig.admobExtra2)
                            .addKeyword(AdConfig.admobExtra3)
                            .addKeyword(AdConfig.admobExtra4)
                            .addKeyword(AdConfig.admobExtra5)
                            .build();


                    // Load failures on the native path go to AdMobLoaderListener, which holds the
                    // backup native id and the same keywords.
                    AdLoader adLoader = builder
                            .withAdListener(new AdMobLoaderListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5))
                            .build();

                    adLoader.loadAd(request);

                }
                // The AdMob interstitial also receives the five keywords along with both
                // interstitial ids.
                AdLauncher.loadAdmob(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                break;
            case "FACEBOOK":

                if (AdConfig.bannerSwitch.equals("1"))
                {
                    // RECTANGLE_HEIGHT_250 gives the 250 dp tall rectangle, matching the other
                    // networks' rectangle slots.
                    AdViewHolder.facebookAdView = new com.facebook.ads.AdView(MainActivityOld.this,
                            AdConfig.bannerId,
                            com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                    layout.addView(AdViewHolder.facebookAdView);
                    FacebookBannerListener listener = new FacebookBannerListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                    // Facebook takes its listener through the load config built from the view, not
                    // through a setter.
                    AdViewHolder.facebookAdView.loadAd(
                            AdViewHolder.facebookAdView.buildLoadAdConfig().withAdListener(listener).build());
                }
                else
                {
                    // The native ad is kept in static FallbackAdLoader under fallbackAdId.
                    FallbackAdLoader.facebookNativeAd = new NativeAd(this, AdConfig.fallbackAdId);

                    FacebookNativeListener listener = new FacebookNativeListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                    FallbackAdLoader.facebookNativeAd.loadAd(
                            FallbackAdLoader.facebookNativeAd.buildLoadAdConfig()
                                    .withAdListener(listener).build());
                }
                AdLauncher.loadFacebook(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-M-NB":

                // The no-banner variant places nothing in layAds and loads only the interstitial.
                AdLauncher.loadApplovinM(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-D-NB":

                AdLauncher.loadApplovinD(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-M":

                if (AdConfig.bannerSwitch.equals("1"))
                {
                    // An MREC-format view is used. Its auto refresh is stopped before loading, so
                    // it keeps the ad from this single load.
                    AdViewHolder.maxAdView = new MaxAdView(AdConfig.bannerId, MaxAdFormat.MREC, this);
                    AdViewHolder.maxAdView.stopAutoRefresh();
                    MaxMrecListener maxListener = new MaxMrecListener(this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                    AdViewHolder.maxAdView.setListener(maxListener);
                    AdViewHolder.maxAdView.stopAutoRefresh();
                    // 300 by 250 dp is turned into pixels for the current density; at a density of
                    // 2.0 that gives 600 by 500 px.
                    int width = AppLovinSdkUtils.dpToPx(this, 300);
                    int height = AppLovinSdkUtils.dpToPx(this, 250);
                    AdViewHolder.maxAdView.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
                    layout.addView(AdViewHolder.maxAdView);
                    // Loading starts only after the listener is set and the view is in layout.
                    AdViewHolder.maxAdView.loadAd();
                }
                else
                {
                    // The binder maps each asset of a MAX native ad to a view id inside the
                    // max_big_native layout.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.max_big_native )
                            .setTitleTextViewId( R.id.title_text_view )
                            .setBodyTextViewId( R.id.body_text_view )
                            .setAdvertiserTextViewId( R.id.advertiser_textView )
                            .setIconImageViewId( R.id.icon_image_view )
                            .setMediaContentViewGroupId( R.id.media_view_container )
                            .setOptionsContentViewGroupId( R.id.ad_options_view )
                            .setCallToActionButtonId( R.id.cta_button )
                            .build();
                    // The view and the loader are both stored in static FallbackAdLoader fields,
                    // so listeners can reach them after this method returns.
                    FallbackAdLoader.maxNativeAdView = new MaxNativeAdView( binder, this );

                    // Create native ad loader
                    FallbackAdLoader.maxNativeAdLoader = new MaxNativeAdLoader( AdConfig.fallbackAdId, this );
                    // Ad revenue events from the native loader go to AdRevenueListener.
                    FallbackAdLoader.maxNativeAdLoader.setRevenueListener( new AdRevenueListener() );
                    MaxNativeListener listener = new MaxNativeListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                    FallbackAdLoader.maxNativeAdLoader.setNativeAdListener( listener);

                    // Load ad into native ad view
                    FallbackAdLoader.maxNativeAdLoader.loadAd( FallbackAdLoader.maxNativeAdView );
                }

                AdLauncher.loadApplovinM(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-D":

                AppLovinAdView adView;
                AdRequest.Builder appLovinRequest = new AdRequest.Builder();
                // Set the custom network extras
                Bundle extras = new Bundle();
                extras.putString("zone_id", AdConfig.bannerId);
                appLovinRequest.addCustomEventExtrasBundle( AppLovinCustomEventBanner.class, extras );
                // The MREC view is created directly and kept in AdViewHolder. The bundle above
                // carries bannerId under "zone_id" for AppLovinCustomEventBanner.
                adView = new AppLovinAdView(AppLovinAdSize.MREC, this);
                AdViewHolder.appLovinAdView = adView;
                AppLovinMrecListener listener = new AppLovinMrecListener(MainActivityOld.this, layout, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                adView.setAdLoadListener(listener);
                layout.addView(adView);
                // loadNextAd runs last, after the listener is attached and the view is in layout.
                adView.loadNextAd();
                AdLauncher.loadApplovinD(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);

                break;
        }


        // Notification channels exist only from API 26 (O), so older versions skip this. Creating
        // a channel that already exists is allowed, so running this on every create does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            // IMPORTANCE_LOW is the importance level used for channel
            // default_notification_channel_id.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }


        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
            }
        }

        // The application context is preferred so that the review manager does not hold this
        // activity. The activity is used only if that context is null.
        Context context = getApplicationContext() != null ? getApplicationContext() : MainActivityOld.this;
        reviewManager = ReviewManagerFactory.create(context);
        // requestReviewFlow runs asynchronously. Its completion goes to ReviewSuccessListener and
        // its failure to ReviewFailureListener, both given this activity.
        Task<ReviewInfo> task = reviewManager.requestReviewFlow();
        task.addOnCompleteListener(new ReviewSuccessListener(MainActivityOld.this));

        task.addOnFailureListener(new ReviewFailureListener(MainActivityOld.this));
        appUpdateManager = AppUpdateManagerFactory.create(MainActivityOld.this);
        // installListener is registered before the update query, so a download that finishes later
        // still triggers the snackbar.
        appUpdateManager.registerListener(installListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // A successful update-info result is passed to a ReviewFailureListener built on this
        // activity.
        appUpdateInfoTask.addOnSuccessListener(new ReviewFailureListener(MainActivityOld.this));

        CardView moreCard = findViewById(R.id.cd_more);
        // Each menu card starts its list screen from the base context. The menu stays on the back
        // stack.
        moreCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting a new Intent
                Intent newAct = new Intent(getBaseContext(), ListMoreActivity.class);
                startActivity(newAct);
            }
        });


        CardView skinCard = findViewById(R.id.cd_skin);
        skinCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting a new Intent
                Intent newAct = new Intent(getBaseContext(), ListSkinsActivity.class);
                startActivity(newAct);
            }
        });

        CardView addonsCard = findViewById(R.id.cd_adds);
        addonsCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting a new Intent
                Intent newAct = new Intent(getBaseContext(), ListAddonsActivity.class);
                startActivity(newAct);
            }
        });

        CardView mapCard = findViewById(R.id.cd_map);
        mapCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting a new Intent
                Intent newAct = new Intent(getBaseContext(), ListMapActivity.class);
                startActivity(newAct);
            }
        });

        // Cards on the skin, addon and map rows are forced visible here, whatever the layout sets.
        skinCard.setVisibility(View.VISIBLE);
        addonsCard.setVisibility(View.VISIBLE);
        mapCard.setVisibility(View.VISIBLE);

        CardView shareBtn = findViewById(R.id.cd_share);
        shareBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Creating new intent for sharing the apps.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the shareit string followed by this app's store page address.
                // The send intent lets the user pick the target app.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.haf.boxyboomodmcpe");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });

        CardView rateCard = findViewById(R.id.cd_rate);
        rateCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starting a new Intent
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.haf.boxyboomodmcpe")));
                // After the store page opens, this menu finishes, so coming back does not return
                // to it.
                finish();
            }
        });



    }


    /**
     * Created when the instance is built, so it already exists when onCreate registers it. Install
     * states other than DOWNLOADED are ignored.
     */
    public InstallStateUpdatedListener installListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {

            Log.d("InstallDownloded", "InstallStatus sucsses");
            // The static snackbar method is given the activity field, because this lambda has no
            // other way to pass the instance.
            showUpdateSnackbar(activity);
        }
    };


    /**
     * Shows an indefinite snackbar saying an update was downloaded, with a RESTART action. Before
     * it is built, a parent view for it is found by walking up the tree from frame_container.
     */
    public static void showUpdateSnackbar(MainActivityOld activity) {


        // The walk starts at frame_container. If that id is missing, view is null, the loop body
        // runs once without finding anything, and the exception below is thrown.
        View view = activity.findViewById(R.id.frame_container);

        // Navigate up the view hierarchy to find a CoordinatorLayout
        ViewGroup providedParent = null;
        // A CoordinatorLayout ends the walk at once. The content FrameLayout also ends it. Any
        // other FrameLayout is kept as a fallback that a higher FrameLayout replaces. Example:
        // frame_container (FrameLayout), then a LinearLayout, then android.R.id.content, ends with
        // the content view.
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                providedParent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    providedParent = (ViewGroup) view;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    providedParent = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // A parent that is not a View, such as the view root at the top of the tree, ends
                // the loop.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        if (providedParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. "
                    + "Please provide a valid view.");
        }

        final Context context = providedParent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The Material layout is used only when both snackbar style attributes are set in the theme
        final TypedArray attributes =
                context.obtainStyledAttributes(new int[] {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle});
        // getResourceId returns the default -1 when the theme lacks that attribute. Either -1
        // selects the older design layout.
        final int snackbarButtonStyleResId =
                attributes.getResourceId(0, -1);
        final int snackbarTextViewStyleResId =
                attributes.getResourceId(1, -1);
        // The styled attributes must be recycled once read, so the array is released here before
        // use of its values.
        attributes.recycle();

        final SnackbarContentLayout contentLayout =
                (SnackbarContentLayout)
                        inflater.inflate(
                                snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                providedParent,
                                /* attachToRoot= */ false);

        // The snackbar is created with empty text. The message is then set directly on its content
        // layout, which is child 0 of the snackbar view.
        final Snackbar snackbar =
                Snackbar.make(providedParent, "", Snackbar.LENGTH_INDEFINITE);

        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
                .getMessageView()
                .setText("An update has just been downloaded.");


        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);

        // Clicks on the action go to UpdateRestartHandler, which is given the activity.
        UpdateRestartHandler updateRestartHandler = new UpdateRestartHandler(activity);

        int actionTextColor = activity.getResources().getColor(R.color.colorPrimary);

        final Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        if (TextUtils.isEmpty("RESTART")) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("RESTART");
            // setAction sets the button text and click listener together. The text color is
            // applied afterwards, so the color setting is not replaced by the style that setAction
            // applies.
            snackbar.setAction("RESTART", updateRestartHandler);
        }

        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
                .getActionView()
                .setTextColor(actionTextColor);

        snackbar.show();
    }

    /**
     * Shows the coin dialog. "Video (100)" shows a rewarded ad for the configured network, "Close"
     * cancels, and "More Coins" opens RewardActivity.
     */
    public void OPENREWARD(View view)
    {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setCancelable(true);
        build.setIcon(R.drawable.ic_baseline_local_activity_24);
        build.setTitle("Gets Coins");
        String getCoins = this.getString(R.string.get_coins);
        build.setMessage(getCoins);
        build.setInverseBackgroundForced(true);
        build.setPositiveButton("Video (100)", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The reward helper is picked by the main network. FACEBOOK uses the AppLovin MAX
                // helper. Only IRON calls the SDK here directly, and it does so with the backup
                // reward id. UNITY shows no ad and only refreshes. Network values not listed do
                // nothing.
                switch (AdConfig.adNetwork)
                {
                    case "ADMOB":
                        RewardAdHelper.showAdmob( MainActivityOld.this, AdConfig.backupAdNetwork ,AdConfig.rewardId, AdConfig.backupRewardId);
                        // refreshCoins runs right after the show call returns, so it credits coins
                        // only if the rewarded flag is already set by then. A reward set later is
                        // credited by onResume.
                        refreshCoins();

                        break;
                    case "GOOGLE-ADS":
                        RewardAdHelper.showGoogleAds( MainActivityOld.this, AdConfig.backupAdNetwork ,AdConfig.rewardId, AdConfig.backupRewardId);
                        refreshCoins();

                        break;
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                    case "FACEBOOK":
                        RewardAdHelper.showApplovinM( MainActivityOld.this, AdConfig.backupAdNetwork ,AdConfig.rewardId, AdConfig.backupRewardId);
                        refreshCoins();

                        break;
                    case "APPLOVIN-D":
                    case "APPLOVIN-D-NB":
                        RewardAdHelper.showApplovinD( MainActivityOld.this, AdConfig.backupAdNetwork ,AdConfig.rewardId, AdConfig.backupRewardId);
                        refreshCoins();

                        break;
                    case "IRON":

                        try {
                            // The rewarded video is shown first and a new one is loaded right
                            // after. Any exception is printed, and the coin refresh below still
                            // runs.
                            IronSource.showRewardedVideo(AdConfig.backupRewardId);
                            RewardAdHelper.loadIron( MainActivityOld.this, AdConfig.backupAdNetwork ,AdConfig.backupRewardId);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        refreshCoins();

                        break;
                    case "STARTAPP":

                        RewardAdHelper.showStartApp(MainActivityOld.this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
                        refreshCoins();

                        break;

                    case "UNITY":
                        refreshCoins();
                        break;
                    case "ALIEN-M":
                        RewardAdHelper.showAlienM( MainActivityOld.this, AdConfig.backupAdNetwork ,AdConfig.rewardId, AdConfig.backupRewardId);
                        refreshCoins();

                        break;
                }
            }
        });
        build.setNegativeButton("Close", new CloseDialogListener());
        // The lambda starts RewardActivity from this activity without closing the dialog first.
        build.setNeutralButton("More Coins", (dialog, which) -> startActivity(new Intent(this, RewardActivity.class)));
        AlertDialog dialog = build.create();
        dialog.show();
    }

    /*----------------------------------------------------------------------------------------------
    * making sure when the Reward Ad finished, the coins will be added on our counter
    *--------------------------------------------------------------------------------------------*/
    public final void refreshCoins()
    {
        // Acts only when the backup network is "ALIEN-V"; with any other backup it changes
        // nothing. When it acts, it uses the same credit-then-reload steps as onResume.
        if (AdConfig.backupAdNetwork.equals("ALIEN-V"))
        {
            if (RewardAdHelper.rewarded)
            {
                RewardAdHelper.rewarded = false;
                // Each reward adds exactly 100; for example, 250 stored with the flag set becomes
                // 350, which is saved and shown.
                AdConfig.coins += 100;

                SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
                editor.putInt("id", AdConfig.coins);
                editor.apply();

                coinsView.setText( "" + AdConfig.coins);
            }

            // apply() updates the in-memory preferences at once, so this read already sees the
            // value just saved, even though the disk write happens later.
            AdConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdConfig.coins);
            coinsView = findViewById(R.id.txtCoins);
            coinsView.setText( "" + AdConfig.coins);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (requestCode == 17326)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_OK  :", resultCode + "");
                }
            }

            else if (resultCode == Activity.RESULT_CANCELED)
            {
                if (resultCode != Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_CANCELED  :", resultCode + "");
                }
            }

            else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED)
            {
                if (resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_IN_APP_FAILED:", resultCode + "");
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                Uri uri = resultData.getData();
                int takeFlags = resultData.getFlags();
                // The mask keeps only the read (0x1) and write (0x2) grant bits of the result's
                // flags. For example, flags of 0x43 become 0x3.
                takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Log.i("TAG", "takePersistableUriPermission: "+uri);
                // takePersistableUriPermission keeps access to the URI after the app restarts,
                // using the masked flags.
                getContentResolver().takePersistableUriPermission(
                        uri,
                        takeFlags);
            }

        }
    }

    @Override
    public final void onBackPressed()
    {
        AlertDialog.Builder
                builder = new AlertDialog.Builder(this);
        // Add the buttons
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure you want to leave the application?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes",
                new ExitYesListener(this));
        builder.setNegativeButton("No", new ExitNoListener());
        AlertDialog
                dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 112 is handled here. A grant runs the storage setup that onCreate
        // runs when the permission is already held.
        switch (requestCode) {
            case 112:
                // A request that was cancelled can return an empty grantResults array. The length
                // check sends that case to the denial toast instead of reading index 0.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (AdConfig.storageMode.equals("2")) {
                        StorageHelper.start(MainActivityOld.this, AdConfig.storageTarget);
                    }
                }
                else {
                    // The toast uses the activity field as its context; the message tells the user
                    // that writing to storage was not allowed.
                    Toast.makeText(activity, "The app was not allowed to write in your storage", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    @Override
    public final void onDestroy() {
        // The update manager outlives this screen, so its listener goes with it.
        appUpdateManager.unregisterListener(installListener);
        // super.onDestroy runs after the unregister, once this class's cleanup is done.
        super.onDestroy();
    }

    @Override
    public final void onResume()
    {
        // rewarded is static and shared with RewardAdHelper. Clearing it first means a second
        // onResume without a new reward adds nothing. Example: 0 stored, flag set, gives 100 shown
        // and stored.
        if (RewardAdHelper.rewarded)
        {
            RewardAdHelper.rewarded = false;
            AdConfig.coins += 100;

            SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
            editor.putInt("id", AdConfig.coins);
            editor.apply();

            coinsView.setText( "" + AdConfig.coins);
        }

        // Reading back from preferences and looking up coinsView again means the balance changes
        // made elsewhere, such as in RewardActivity, show up when this screen returns.
        AdConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdConfig.coins);
        coinsView = findViewById(R.id.txtCoins);
        coinsView.setText( "" + AdConfig.coins);

        // super.onResume runs last, after the balance is already on screen.
        super.onResume();
    }

    // Handles the "Close" button of the reward dialog
    public static final class CloseDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // cancel() dismisses the dialog and runs its cancel listener, if any is set.
            dialog.cancel();
        }
    }

}
