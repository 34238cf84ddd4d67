/*
 * Shows the coin balance and lets the user watch a rewarded video for 100 coins. onCreate sets up
 * the toolbar, preloads a rewarded ad and a banner or fallback for AdConfig.adNetwork, and wires
 * imgHover4 to GETCOIN. GETCOIN shows the network's rewarded ad and then calls grantReward, which
 * credits at once only when the backup network is ALIEN-V. For other backup networks the credit is
 * made in onResume when RewardAdHelper.rewarded is true. Both paths add 100 to AdConfig.coins and
 * save it under "id" in the "Settings" preferences, the value MainActivityNew loads at start.
 */
package com.solvero.skincraft.ui.newui;

import config.AdConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.haf.boxyboomodmcpe.R;
import com.ironsource.mediationsdk.IronSource;

import n2.FallbackAdLoader;
import n2.AdLoader2;
import n2.RewardAdHelper;

public class RewardActivityNew extends AppCompatActivity {
    /**
     * Assigned in onCreate; grantReward and onResume write the new balance into it, and both run
     * only after onCreate.
     */
    public TextView coinsText;
    /**
     * Called from the imgHover4 listener with the tapped view. Each branch shows the rewarded ad
     * of the network chosen by adNetwork, then calls grantReward. An adNetwork value with no case
     * does nothing.
     */
    public void GETCOIN(View view) {
        switch (AdConfig.adNetwork) {
            // UNITY shows no ad and goes straight to grantReward, which credits only if the backup
            // network is ALIEN-V.
            case "UNITY":
                grantReward();
                break;
            case "APPLOVIN-D-NB":
            // The plain and NB variants share one show call, matching how onCreate loads them.
            case "APPLOVIN-D":
                RewardAdHelper.showApplovinD(
                        RewardActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                grantReward();
                break;
            case "STARTAPP":
                RewardAdHelper.showStartApp(
                        RewardActivityNew.this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
                grantReward();
                break;
            case "APPLOVIN-M-NB":
            case "APPLOVIN-M":
            // FACEBOOK shows through the ApplovinM helper, the same helper onCreate and
            // MainActivityNew use to load its rewarded ad.
            case "FACEBOOK":
                RewardAdHelper.showApplovinM(
                        RewardActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                grantReward();
                break;
            case "IRON":
                // IRON calls IronSource directly, using backupRewardId as the placement, then
                // loads the next rewarded video. Any exception is only printed, and grantReward
                // still runs after the catch.
                try {
                    String backupNetwork = AdConfig.backupAdNetwork;
                    String backupRewardId = AdConfig.backupRewardId;
                    IronSource.showRewardedVideo(backupRewardId);
                    RewardAdHelper.loadIron(this, backupNetwork, backupRewardId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                grantReward();
                break;
            case "GOOGLE-ADS":
                RewardAdHelper.showGoogleAds(
                        RewardActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                grantReward();
                break;

            case "ALIEN-M":
                RewardAdHelper.showAlienM(
                        RewardActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                grantReward();
                break;
            case "ADMOB":
                RewardAdHelper.showAdmob(
                        RewardActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                grantReward();
                break;
            case "ALIEN-V":
                RewardAdHelper.showAlienV(
                        RewardActivityNew.this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                grantReward();
                break;
        }
    }

    // Credits the coins at once when the backup network is ALIEN-V
    public final void grantReward(){
        // Worked case: backup "ALIEN-V" with coins at 250 clears the rewarded flag, sets coins to
        // 350, stores 350 under "id" and shows "350". Other backup networks leave everything
        // unchanged here.
        if (AdConfig.backupAdNetwork.equals("ALIEN-V")) {
            RewardAdHelper.rewarded = false;
            AdConfig.coins += 100;
            SharedPreferences.Editor editor = getSharedPreferences("Settings",
                    Context.MODE_PRIVATE).edit();
            editor.putInt("id", AdConfig.coins);
            // apply writes to disk in the background; the in-memory AdConfig.coins is already
            // updated, so the display below does not wait on it.
            editor.apply();
            coinsText.setText(String.valueOf(AdConfig.coins));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_new);

        Toolbar toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        // The toolbar's back arrow closes this screen and returns to the previous activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.reward));

        TextView txtVideo = findViewById(R.id.txtVideo);

        // The label shows 100 because that is the amount grantReward and onResume each add per
        // reward.
        txtVideo.setText("Video (" + 100 + ") " + getString(R.string.coins_text));

        ImageView imgHover4 = findViewById(R.id.imgHover4);

        imgHover4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GETCOIN(view);
            }
        });

        // Preloads the rewarded ad so GETCOIN can show it. UNITY has no case, so nothing is loaded
        // for it, and FACEBOOK loads through the ApplovinM helper to match GETCOIN.
        switch (AdConfig.adNetwork) {
            case "APPLOVIN-D":
                RewardAdHelper.loadApplovinD(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-M":
                RewardAdHelper.loadApplovinM(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "ALIEN-V":
                RewardAdHelper.loadAlienV(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "ADMOB":
                RewardAdHelper.loadAdmob(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "STARTAPP":
                RewardAdHelper.loadStartApp(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
                break;
            case "IRON":
                RewardAdHelper.loadIron(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
                break;
            case "ALIEN-M":
                RewardAdHelper.loadAlienM(this, AdConfig.backupAdNetwork,
                        AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-D-NB":
                RewardAdHelper.loadApplovinD(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "APPLOVIN-M-NB":
                RewardAdHelper.loadApplovinM(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "GOOGLE-ADS":
                RewardAdHelper.loadGoogleAds(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
            case "FACEBOOK":
                RewardAdHelper.loadApplovinM(this,
                        AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
                break;
        }

        coinsText = findViewById(R.id.txtCoins);

        // The first display has a leading space; later updates use String.valueOf and have none.
        coinsText.setText(" " + AdConfig.coins);

        CardView cdSurvey = findViewById(R.id.cdSurvey);
        // The survey card is hidden on every creation.
        cdSurvey.setVisibility(View.GONE);

        RelativeLayout layAds = findViewById(R.id.layAds);

        // Same banner-or-fallback choice as the home screen: "1" in bannerSwitch loads a banner.
        // APPLOVIN-D, ALIEN-V, IRON and GOOGLE-ADS always load a banner, and the NB variants load
        // nothing into layAds.
        switch (AdConfig.adNetwork) {
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this,
                        layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadApplovinM(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this,
                        layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAdmob(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobExtra1,
                            AdConfig.admobExtra2, AdConfig.admobExtra3,
                            AdConfig.admobExtra4, AdConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId, AdConfig.admobExtra1,
                            AdConfig.admobExtra2, AdConfig.admobExtra3,
                            AdConfig.admobExtra4, AdConfig.admobExtra5);
                }
                break;
            case "STARTAPP":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork,
                            AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork,
                            AdConfig.backupFallbackAdId);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this,
                        layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAlienM(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "FACEBOOK":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadFacebook(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this,
                            layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this,
                        layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
        }

    }
    // Credits the coins once a rewarded ad has flagged its reward
    @Override
    public final void onResume() {
        // Runs on every return to this screen, including after an ad closes. With an ALIEN-V
        // backup the flag is only cleared, so the coins grantReward already added are not added a
        // second time.
        if (AdConfig.backupAdNetwork.equals("ALIEN-V")) {
            RewardAdHelper.rewarded = false;
        } else if (RewardAdHelper.rewarded) {
            // The flag is cleared before crediting so that one reward is counted once. For
            // example, coins at 40 become 140, are saved under "id" and shown as "140".
            RewardAdHelper.rewarded = false;
            AdConfig.coins += 100;
            SharedPreferences.Editor editor =
                    getSharedPreferences("Settings",
                            Context.MODE_PRIVATE).edit();
            editor.putInt("id", AdConfig.coins);
            editor.apply();
            coinsText.setText(String.valueOf(AdConfig.coins));
        }
        super.onResume();
    }
}
