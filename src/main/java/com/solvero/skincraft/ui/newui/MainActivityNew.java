/*
 * Sets up the home screen. It loads the stored coin count into AdConfig.coins, starts
 * StorageHelper when write permission is already held, and shows SkinsFragment. It then
 * initializes the ad SDK for AdConfig.adNetwork and loads that network's banner or fallback,
 * interstitial and rewarded ads. Three cards switch the content among skins, addons and maps, and
 * tint the chosen card. Every ad call reads its ids from static AdConfig fields, each pairing a
 * primary id with a backup network and backup id. adNetwork and storageMode must be non-null
 * before creation, since both are switched on or compared with equals.
 */
package com.solvero.skincraft.ui.newui;

import config.AdConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c5.AddonsFragment;
import c5.MapsFragment;
import c5.SkinsFragment;

import com.haf.boxyboomodmcpe.R;

import n2.AdLauncher;
import n2.AdLoader2;
import n2.AdSdkInitializer;
import n2.FallbackAdLoader;
import n2.NetworkAdPreloader;
import n2.RewardAdHelper;

import v2.StorageHelper;

public class MainActivityNew extends AppCompatActivity {
    /**
     * Rebuilt on every tab switch, because a FragmentTransaction can be committed only once; each
     * click begins a new one and overwrites this field.
     */
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;
    /**
     * Tab cards for the three fragments: the card whose fragment is showing gets R.color.cardview
     * and the other two get white, set in each click listener.
     */
    public CardView cardSkins, cardMaps, cardAddons;
    /**
     * Opens the reward screen. activity_main_new names this handler in android:onClick, so it keeps
     * the public (View) signature.
     */
    public void OPENCOIN(View view) {
        startActivity(new Intent(this, RewardActivityNew.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that the findViewById calls below find frameFragment,
        // layAds and the cards. The preference read that follows keeps the current AdConfig.coins
        // as its default when nothing is stored yet.
        setContentView(R.layout.activity_main_new);
        // Coins live in the "Settings" preferences under the key "id", as MainActivityOld reads them.
        AdConfig.coins = getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", AdConfig.coins);

        // Storage setup runs only when write permission is already granted at creation. Otherwise
        // this method only makes the request with code 112 and does not call StorageHelper.start.
        if (ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        } else {
            // Only storageMode "2" starts StorageHelper with storageTarget; any other value skips
            // it.
            if (AdConfig.storageMode.equals("2")){
                StorageHelper.start(this, AdConfig.storageTarget);
            }
        }
        // Runs on every creation, including recreation after a configuration change, so the
        // content is reset to SkinsFragment each time. No card tint is set here.
        fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameFragment, new SkinsFragment());
        fragmentTransaction.commit();

        // Initializes the SDK for the primary network before the backup preloads and ad loads
        // below request anything from it.
        AdSdkInitializer.initialize(this, AdConfig.adNetwork);
        // Prepares the backup ad network
        switch (AdConfig.adNetwork) {
            // Each NB variant preloads through the same helper as its plain counterpart. An
            // adNetwork value not listed here, such as "UNITY", preloads no backup network.
            case "APPLOVIN-D":
                NetworkAdPreloader.preloadApplovinD(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "APPLOVIN-M":
                NetworkAdPreloader.preloadApplovinM(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "ADMOB":
                NetworkAdPreloader.preloadAdmob(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "STARTAPP":
                // STARTAPP and IRON also pass the primary initializeId along with the backup one;
                // the other networks pass only the backup id.
                NetworkAdPreloader.preloadStartApp(MainActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.initializeId, AdConfig.backupInitializeId);
                break;
            case "APPLOVIN-M-NB":
                NetworkAdPreloader.preloadApplovinM(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "APPLOVIN-D-NB":
                NetworkAdPreloader.preloadApplovinD(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "IRON":
                NetworkAdPreloader.preloadIron(MainActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.initializeId, AdConfig.backupInitializeId);
                break;
            case "GOOGLE-ADS":
                NetworkAdPreloader.preloadGoogleAds(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "FACEBOOK":
                NetworkAdPreloader.preloadFacebook(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "ALIEN-V":
                NetworkAdPreloader.preloadAlienV(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
            case "ALIEN-M":
                NetworkAdPreloader.preloadAlienM(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInitializeId);
                break;
        }
            // The container that every banner or fallback loader below fills.
            RelativeLayout layAds = findViewById(R.id.layAds);
        // "1" in the banner switch shows a banner, anything else the fallback ad
        switch (AdConfig.adNetwork) {
            // Worked case: adNetwork "FACEBOOK" with bannerSwitch "0" fills layAds through
            // FallbackAdLoader.loadFacebook with fallbackAdId. It then loads a Facebook
            // interstitial, but the rewarded ad goes through the ApplovinM helper, the same helper
            // RewardActivityNew loads and shows for FACEBOOK.
            case "FACEBOOK":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadFacebook(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                AdLauncher.loadFacebook(MainActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadApplovinM(this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            // APPLOVIN-D, IRON, ALIEN-V and GOOGLE-ADS always load a banner and never read
            // bannerSwitch.
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                AdLauncher.loadApplovinD(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadApplovinD(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                AdLauncher.loadApplovinM(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadApplovinM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            // ADMOB passes the five admobExtra values to the banner or fallback loader and to the
            // interstitial, but not to the rewarded ad.
            case "ADMOB":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,
                            AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2,
                            AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId,
                            AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                }

                AdLauncher.loadAdmob(MainActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                RewardAdHelper.loadAdmob(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            // STARTAPP passes only backup ids for banner, fallback, interstitial and reward; no
            // primary id is used.
            case "STARTAPP":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                }
                AdLauncher.loadStartApp(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupInterstitialId);
                RewardAdHelper.loadStartApp(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
                break;
            // The NB variants load no banner or fallback, so layAds stays empty; only the
            // interstitial and rewarded ad are loaded.
            case "APPLOVIN-M-NB":
                AdLauncher.loadApplovinM(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadApplovinM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-D-NB":
                AdLauncher.loadApplovinD(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadApplovinD(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                AdLauncher.loadIron(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                // IRON's rewarded load takes only backupRewardId.
                RewardAdHelper.loadIron(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                AdLauncher.loadAlienV(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadAlienV(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                AdLauncher.loadGoogleAds(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadGoogleAds(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "ALIEN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    // The ALIEN-M banner takes only backupBannerId, while its fallback takes both
                    // fallbackAdId and backupFallbackAdId.
                    AdLoader2.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);

                } else {
                    FallbackAdLoader.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                AdLauncher.loadAlienM(MainActivityNew.this, AdConfig.backupAdNetwork, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                RewardAdHelper.loadAlienM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
        }

        // All three cards are looked up before any listener is set, because every listener tints
        // all three fields.
        cardAddons = findViewById(R.id.cdAddons);
        cardMaps = findViewById(R.id.cdMaps);
        cardSkins = findViewById(R.id.cdSkins);

        // Each tab click replaces the content with a new fragment instance, so a revisited tab is
        // rebuilt rather than restored. No transaction is added to the back stack, so Back does
        // not step through tabs.
        cardSkins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragment, new SkinsFragment());
                fragmentTransaction.commit();


                // Skins is now selected: it gets the cardview color and the other two cards turn
                // white.
                cardSkins.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                cardAddons.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardMaps.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        // Same pattern as the skins card, showing AddonsFragment and highlighting the addons card.
        cardAddons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragment, new AddonsFragment());
                fragmentTransaction.commit();


                // Addons is selected, so only cardAddons gets the cardview color.
                cardMaps.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardAddons.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                cardSkins.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        // Same pattern again, showing MapsFragment and highlighting the maps card.
        cardMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragment, new MapsFragment());
                fragmentTransaction.commit();



                cardMaps.setCardBackgroundColor(getResources().getColor(R.color.cardview));
                cardAddons.setCardBackgroundColor(getResources().getColor(R.color.white));
                cardSkins.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
        });


    }
}
