/*
 * Runs the coin screen: it shows the current coin total, loads a rewarded ad and a banner for the
 * provider named in AdConfig.adNetwork, and adds 100 coins when the video image is tapped or when
 * the user comes back with a pending reward. The total lives in the static AdConfig.coins and is
 * written to the "Settings" preferences under the key "id" whenever it changes. Which path credits
 * depends on AdConfig.backupAdNetwork: with "ALIEN-V" only awardCoins adds coins; with any other
 * value only onResume does, and only when RewardAdHelper.rewarded is set.
 */
package com.solvero.skincraft.ui.old;

import config.AdConfig;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.haf.boxyboomodmcpe.R;
import com.ironsource.mediationsdk.IronSource;

import n2.AdLoader2;
import n2.FallbackAdLoader;
import n2.RewardAdHelper;

public class RewardActivity extends AppCompatActivity {


	/**
	 * Kept as a field so awardCoins and onResume can refresh the shown total after crediting.
	 */
	public TextView coinsText;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward);

		TextView txtVideo = findViewById(R.id.txtVideo);

		// The 100 in this label matches the amount both crediting paths add.
		txtVideo.setText("Video" + " (" + "100" + ") " + "Coins");

		ImageView imgVideo = findViewById(R.id.imgHover4);
		// The method reference sends taps to GETCOIN, whose View parameter lets it serve as the
		// click listener.
		imgVideo.setOnClickListener(this::GETCOIN);

		ImageView imgCoins = findViewById(R.id.imgCoins);
		Glide.with(this).load("file:///android_asset/euro.gif").into(imgCoins);

		// Runs at creation, before any tap can reach GETCOIN's show calls. FACEBOOK and the -NB
		// names share the AppLovin loaders, STARTAPP and IRON get only the backup reward ID, and
		// UNITY has no case, so nothing is loaded for it.
		switch (AdConfig.adNetwork) { // Load Reward ads
			case "GOOGLE-ADS":
				RewardAdHelper.loadGoogleAds(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				break;
			case "APPLOVIN-M":
			case "FACEBOOK":
			case "APPLOVIN-M-NB":
				RewardAdHelper.loadApplovinM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				break;
			case "APPLOVIN-D-NB":
			case "APPLOVIN-D":
				RewardAdHelper.loadApplovinD(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				break;
			case "STARTAPP":
				RewardAdHelper.loadStartApp(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
				break;
			case "IRON":
				RewardAdHelper.loadIron(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
				break;
			case "ADMOB":
				RewardAdHelper.loadAdmob(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				break;
			case "ALIEN-M":
				RewardAdHelper.loadAlienM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				break;
			case "ALIEN-V":
				RewardAdHelper.loadAlienV(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				break;
		}


		coinsText = findViewById(R.id.txtCoins);
		// Shows the in-memory static total; this screen does not read the stored preference
		// itself.
		coinsText.setText(String.valueOf(AdConfig.coins));

		CardView cardSurvey = findViewById(R.id.cdSurvey);
		// The survey card is hidden when the screen is created.
		cardSurvey.setVisibility(View.GONE);


		// Banner Ads
		RelativeLayout layAds = findViewById(R.id.layAds);

		// Same banner selection as the list screens; the -NB names and UNITY have no case here, so
		// they get no banner even though they have reward cases.
		switch (AdConfig.adNetwork) {
			case "ADMOB":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
				} else {
					FallbackAdLoader.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
				}
				break;
			case "APPLOVIN-M":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				} else {
					FallbackAdLoader.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
				}
				break;
			case "APPLOVIN-D":
				AdLoader2.loadApplovinD(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				break;
			case "STARTAPP":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
				} else {
					FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
				}
				break;
			case "FACEBOOK":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				} else {
					FallbackAdLoader.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
				}
				break;
			case "IRON":
				AdLoader2.loadIron(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				break;
			case "GOOGLE-ADS":
				AdLoader2.loadGoogleAds(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				break;
			case "ALIEN-M":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
				} else {
					FallbackAdLoader.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
				}
				break;
			case "ALIEN-V":
				AdLoader2.loadAlienV(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				break;
		}
	}


	/**
	 * awardCoins runs as soon as each show call returns, not on ad completion. UNITY credits
	 * without any ad, and unknown networks do nothing on tap.
	 */
	public void GETCOIN(View view) {

		switch (AdConfig.adNetwork) {
			case "GOOGLE-ADS":
				// Show Google ad reward
				RewardAdHelper.showGoogleAds(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				awardCoins();
				break;
			// No ad is shown for UNITY; awardCoins still applies its own backupAdNetwork check
			// before adding anything.
			case "UNITY":
				awardCoins();
				break;
			case "APPLOVIN-D":
			case "APPLOVIN-D-NB":
				RewardAdHelper.showApplovinD(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				awardCoins();
				break;
			case "APPLOVIN-M":
			case "APPLOVIN-M-NB":
			case "FACEBOOK":
				RewardAdHelper.showApplovinM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				awardCoins();
				break;
			case "STARTAPP":
				RewardAdHelper.showStartApp(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
				awardCoins();
				break;
			case "IRON":
				// IRON is shown through IronSource directly and reloaded straight away for the
				// next tap; an exception from either call is printed, and awardCoins still runs.
				try {
					IronSource.showRewardedVideo(AdConfig.backupRewardId);
					RewardAdHelper.loadIron(this, AdConfig.backupAdNetwork, AdConfig.backupRewardId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				awardCoins();
				break;
			case "ADMOB":
				RewardAdHelper.showAdmob(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				awardCoins();
				break;
			case "ALIEN-M":
				RewardAdHelper.showAlienM(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				awardCoins();
				break;
			case "ALIEN-V":
				RewardAdHelper.showAlienV(this, AdConfig.backupAdNetwork, AdConfig.rewardId, AdConfig.backupRewardId);
				awardCoins();
				break;
		}
	}

	/**
	 * Returns without crediting unless AdConfig.backupAdNetwork equals "ALIEN-V".
	 */
	public final void awardCoins() {
		// Example: with backupAdNetwork "ALIEN-M" a tap adds nothing here, and crediting then
		// rests on onResume finding the rewarded flag set.
		if (!AdConfig.backupAdNetwork.equals("ALIEN-V")) return;
		RewardAdHelper.rewarded = false;
		// Example: 40 coins become 140; apply stores 140 under "id" without blocking, and the
		// label is refreshed from the same static value.
		AdConfig.coins += 100;
		SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
		editor.putInt("id", AdConfig.coins);
		editor.apply();
		coinsText.setText(String.valueOf(AdConfig.coins));
	}

	@Override
	public final void onResume() {

		// With backupAdNetwork "ALIEN-V" crediting is left to awardCoins, so a pending flag is simply
		// dropped here.
		if (AdConfig.backupAdNetwork.equals("ALIEN-V")) {
			RewardAdHelper.rewarded = false;
		} else if (RewardAdHelper.rewarded) {
			// Otherwise a set rewarded flag is consumed once on return from the ad. It is reset
			// before crediting so a later resume cannot count it again. Example: 250 coins become
			// 350, and 350 is stored.
			RewardAdHelper.rewarded = false;
			AdConfig.coins += 100;
			SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
			editor.putInt("id", AdConfig.coins);
			editor.apply();

			coinsText.setText(String.valueOf(AdConfig.coins));
		}
		// Called after any crediting and label update.
		super.onResume();
	}
}
