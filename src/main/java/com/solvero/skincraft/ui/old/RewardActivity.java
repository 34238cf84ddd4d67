package com.solvero.skincraft.ui.old;

import config.TextBuilder;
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

import ads.AdLoader2;
import ads.FallbackAdLoader;
import ads.RewardAdHelper;

/**
 * Shows the coin balance, preloads a rewarded ad for the configured network, and credits 100 coins
 * per reward.
 */
public class RewardActivity extends AppCompatActivity {


	public TextView coinsText;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward);

		TextView txtVideo = findViewById(R.id.txtVideo);
		TextView txtSurvey = findViewById(R.id.txtSurvey);

		// The 100 shown here is hard-coded separately from the += 100 in awardCoins and onResume,
		// so all three must change together.
		txtVideo.setText("Video" + " (" + "100" + ") " + "Coins");

		ImageView imag = findViewById(R.id.imgHover4);
		// The method reference requires GETCOIN to keep the View.OnClickListener shape: public,
		// void, one View parameter.
		imag.setOnClickListener(this::GETCOIN);

		ImageView imgCoins = findViewById(R.id.imgCoins);
		Glide.with(this).load("file:///android_asset/euro.gif").into(imgCoins);

		// Rewarded-ad routing differs from banner routing. FACEBOOK and the -NB variants use
		// AppLovin rewarded loaders. UNITY and unknown values load nothing.
		switch (AdConfig.adNetwork) { // Load Reward ads
			case "GOOGLE-ADS":
				RewardAdHelper.loadGoogleReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				break;
			case "APPLOVIN-M":
			case "FACEBOOK":
			case "APPLOVIN-M-NB":
				RewardAdHelper.loadAppLovinMaxReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				break;
			case "APPLOVIN-D-NB":
			case "APPLOVIN-D":
				RewardAdHelper.loadAppLovinDiscreteReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				break;
			case "STARTAPP":
				RewardAdHelper.loadStartAppReward(this, AdConfig.appId, AdConfig.rewardedPlacement);
				break;
			case "IRON":
				RewardAdHelper.handleIronReward(this, AdConfig.appId, AdConfig.rewardedPlacement);
				break;
			case "ADMOB":
				RewardAdHelper.loadAdmobReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				break;
			case "ALIEN-M":
				RewardAdHelper.loadAlienMediaReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				break;
			case "ALIEN-V":
				RewardAdHelper.loadAlienVideoReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				break;
		}


		coinsText = findViewById(R.id.txtCoins);
		// The balance is read from the static AdConfig.coins, which awardCoins and onResume update
		// in step with the stored value.
		coinsText.setText(TextBuilder.of("").append(AdConfig.coins).toString());

		CardView cardSurvey = findViewById(R.id.cdSurvey);
		// The survey card is always hidden. Only the video option is reachable.
		cardSurvey.setVisibility(View.GONE);


		// Banner Ads
		RelativeLayout layAds = findViewById(R.id.layAds);

		switch (AdConfig.adNetwork) {
			case "ADMOB":
				if (AdConfig.primaryEnabled.equals("1")) {
					AdLoader2.loadAdmobBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt, AdConfig.nativeId, AdConfig.nativeIdAlt, AdConfig.interstitialId, AdConfig.interstitialIdAlt, AdConfig.openId);
				} else {
					FallbackAdLoader.loadAdmobFallback(this, layAds, AdConfig.appId, AdConfig.fallbackBannerId, AdConfig.fallbackBannerIdAlt, AdConfig.nativeId, AdConfig.nativeIdAlt, AdConfig.interstitialId, AdConfig.interstitialIdAlt, AdConfig.openId);
				}
				break;
			case "APPLOVIN-M":
				if (AdConfig.primaryEnabled.equals("1")) {
					AdLoader2.loadAppLovinMaxBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt);
				} else {
					FallbackAdLoader.loadAppLovinMaxFallback(this, layAds, AdConfig.appId, AdConfig.fallbackBannerId, AdConfig.fallbackBannerIdAlt);
				}
				break;
			case "APPLOVIN-D":
				AdLoader2.loadAppLovinDiscreteBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt);
				break;
			case "STARTAPP":
				if (AdConfig.primaryEnabled.equals("1")) {
					AdLoader2.loadStartAppBanner(this, layAds, AdConfig.appId, AdConfig.bannerIdAlt);
				} else {
					FallbackAdLoader.loadStartAppFallback(this, layAds, AdConfig.appId, AdConfig.fallbackBannerIdAlt);
				}
				break;
			case "FACEBOOK":
				if (AdConfig.primaryEnabled.equals("1")) {
					AdLoader2.loadFacebookBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt);
				} else {
					FallbackAdLoader.loadFacebookFallback(this, layAds, AdConfig.appId, AdConfig.fallbackBannerId, AdConfig.fallbackBannerIdAlt);
				}
				break;
			case "IRON":
				AdLoader2.loadIronBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt);
				break;
			case "GOOGLE-ADS":
				AdLoader2.loadGoogleBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt);
				break;
			case "ALIEN-M":
				if (AdConfig.primaryEnabled.equals("1")) {
					AdLoader2.loadAlienMediaBanner(this, layAds, AdConfig.appId, AdConfig.bannerIdAlt);
				} else {
					FallbackAdLoader.loadAlienMediaFallback(this, layAds, AdConfig.appId, AdConfig.fallbackBannerId, AdConfig.fallbackBannerIdAlt);
				}
				break;
			case "ALIEN-V":
				AdLoader2.loadAlienVideoBanner(this, layAds, AdConfig.appId, AdConfig.bannerId, AdConfig.bannerIdAlt);
				break;
		}
	}


	/**
	 * awardCoins runs as soon as each show call returns, not on ad completion. UNITY credits
	 * without any ad, and ALIEN-V or unknown networks do nothing on tap.
	 */
	public void GETCOIN(View view) {

		switch (AdConfig.adNetwork) {
			case "GOOGLE-ADS":
				// Show Google ad reward
				RewardAdHelper.showGoogleReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				awardCoins();
				break;
			case "UNITY":
				awardCoins();
				break;
			case "APPLOVIN-D":
			case "APPLOVIN-D-NB":
				RewardAdHelper.showAppLovinDiscreteReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				awardCoins();
				break;
			case "APPLOVIN-M":
			case "APPLOVIN-M-NB":
			case "FACEBOOK":
				RewardAdHelper.showAppLovinMaxReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				awardCoins();
				break;
			case "STARTAPP":
				RewardAdHelper.showStartAppReward(this, AdConfig.appId, AdConfig.rewardedPlacement);
				awardCoins();
				break;
			case "IRON":
				String appId = AdConfig.appId;
				String placement = AdConfig.rewardedPlacement;
				// Exceptions from the IronSource calls are swallowed, so awardCoins still runs
				// afterwards.
				try {
					IronSource.showRewardedVideo(placement);
					RewardAdHelper.handleIronReward(this, appId, placement);
				} catch (Exception e) {
					e.printStackTrace();
				}
				awardCoins();
				break;
			case "ADMOB":
				RewardAdHelper.showAdmobReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				awardCoins();
				break;
			case "ALIEN-M":
				RewardAdHelper.showAlienMediaReward(this, AdConfig.appId, AdConfig.rewardedId, AdConfig.rewardedPlacement);
				awardCoins();
				break;
		}
	}

	/**
	 * Returns without crediting unless AdConfig.appId equals "ALIEN-V".
	 */
	public final void awardCoins() {
		if (!AdConfig.appId.equals("ALIEN-V")) return;
		// Clearing the flag before crediting stops onResume from adding a second 100 for the same
		// reward.
		RewardAdHelper.rewardGranted = false;
		AdConfig.coins += 100;
		SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
		// The balance is stored as an int under key "id" in the "Settings" preferences. apply()
		// writes asynchronously, while the in-memory value updates at once.
		editor.putInt("id", AdConfig.coins);
		editor.apply();
		coinsText.setText(TextBuilder.of("").append(AdConfig.coins).toString());
	}

	@Override
	public final void onResume() {

		// With appId "ALIEN-V" crediting is left to awardCoins, so a pending flag is simply
		// dropped here.
		if (AdConfig.appId.equals("ALIEN-V")) {
			RewardAdHelper.rewardGranted = false;
		} else if (RewardAdHelper.rewardGranted) {
			// Otherwise a set rewardGranted is consumed once on return from the ad. It is reset
			// before crediting so a later resume cannot count it again. Example: 250 coins become
			// 350, and 350 is stored.
			RewardAdHelper.rewardGranted = false;
			AdConfig.coins += 100;
			SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
			editor.putInt("id", AdConfig.coins);
			editor.apply();

			coinsText.setText(TextBuilder.of("").append(AdConfig.coins).toString());
		}
		super.onResume();
	}
}
