package callbacks;

import config.AdConfig;

import android.widget.Toast;

import com.android.volley.Response;
import com.solvero.skincraft.ui.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app settings out of the content JSON's "Settings" object into AdConfig (a key missing
 * there keeps its current value), then moves on as SplashErrorCallback does.
 */
public final class SplashLoadCallback implements Response.Listener<String> {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject s = new JSONObject(response).getJSONObject("Settings");
            AdConfig.adNetwork = s.optString("adNetwork", AdConfig.adNetwork);
            AdConfig.backupAdNetwork = s.optString("backupAdNetwork", AdConfig.backupAdNetwork);
            AdConfig.initializeId = s.optString("initializeId", AdConfig.initializeId);
            AdConfig.backupInitializeId = s.optString("backupInitializeId", AdConfig.backupInitializeId);
            AdConfig.bannerSwitch = s.optString("bannerSwitch", AdConfig.bannerSwitch);
            AdConfig.bannerId = s.optString("bannerId", AdConfig.bannerId);
            AdConfig.backupBannerId = s.optString("backupBannerId", AdConfig.backupBannerId);
            AdConfig.fallbackAdId = s.optString("fallbackAdId", AdConfig.fallbackAdId);
            AdConfig.backupFallbackAdId = s.optString("backupFallbackAdId", AdConfig.backupFallbackAdId);
            AdConfig.interstitialId = s.optString("interstitialId", AdConfig.interstitialId);
            AdConfig.backupInterstitialId = s.optString("backupInterstitialId", AdConfig.backupInterstitialId);
            AdConfig.interstitialInterval = s.optString("interstitialInterval", AdConfig.interstitialInterval);
            AdConfig.rewardId = s.optString("rewardId", AdConfig.rewardId);
            AdConfig.backupRewardId = s.optString("backupRewardId", AdConfig.backupRewardId);
            AdConfig.admobExtra1 = s.optString("admobExtra1", AdConfig.admobExtra1);
            AdConfig.admobExtra2 = s.optString("admobExtra2", AdConfig.admobExtra2);
            AdConfig.admobExtra3 = s.optString("admobExtra3", AdConfig.admobExtra3);
            AdConfig.admobExtra4 = s.optString("admobExtra4", AdConfig.admobExtra4);
            AdConfig.admobExtra5 = s.optString("admobExtra5", AdConfig.admobExtra5);
            AdConfig.storageMode = s.optString("storageMode", AdConfig.storageMode);
            AdConfig.storageTarget = s.optString("storageTarget", AdConfig.storageTarget);
            AdConfig.redirectEnabled = s.optString("redirectEnabled", AdConfig.redirectEnabled);
            AdConfig.redirectUrl = s.optString("redirectUrl", AdConfig.redirectUrl);
        } catch (JSONException e) {
            // Bad settings keep the defaults; the app still moves on.
            Toast.makeText(activity, "Error" + e, Toast.LENGTH_SHORT).show();
        }
        activity.startDelayedNavigation();
    }
}
