/*
 * Splash callback for the content request. It copies each key of the response's "Settings" object
 * into the AdConfig field of the same name. Then it starts the splash's delayed navigation,
 * whether or not parsing worked.
 */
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
            // If the response is not JSON or has no "Settings" object, this throws before any
            // field is touched, so AdConfig keeps all its values.
            JSONObject settings = new JSONObject(response).getJSONObject("Settings");
            // optString does not throw, so once "Settings" is read every field below is processed.
            // A key absent from it falls back to the field's current value; for example, a missing
            // "bannerId" leaves bannerId as "" on a first run.
            AdConfig.adNetwork = settings.optString("adNetwork", AdConfig.adNetwork);
            AdConfig.backupAdNetwork = settings.optString("backupAdNetwork", AdConfig.backupAdNetwork);
            AdConfig.initializeId = settings.optString("initializeId", AdConfig.initializeId);
            AdConfig.backupInitializeId = settings.optString("backupInitializeId", AdConfig.backupInitializeId);
            AdConfig.bannerSwitch = settings.optString("bannerSwitch", AdConfig.bannerSwitch);
            AdConfig.bannerId = settings.optString("bannerId", AdConfig.bannerId);
            AdConfig.backupBannerId = settings.optString("backupBannerId", AdConfig.backupBannerId);
            AdConfig.fallbackAdId = settings.optString("fallbackAdId", AdConfig.fallbackAdId);
            AdConfig.backupFallbackAdId = settings.optString("backupFallbackAdId", AdConfig.backupFallbackAdId);
            AdConfig.interstitialId = settings.optString("interstitialId", AdConfig.interstitialId);
            AdConfig.backupInterstitialId = settings.optString("backupInterstitialId", AdConfig.backupInterstitialId);
            AdConfig.interstitialInterval = settings.optString("interstitialInterval", AdConfig.interstitialInterval);
            AdConfig.rewardId = settings.optString("rewardId", AdConfig.rewardId);
            AdConfig.backupRewardId = settings.optString("backupRewardId", AdConfig.backupRewardId);
            AdConfig.admobExtra1 = settings.optString("admobExtra1", AdConfig.admobExtra1);
            AdConfig.admobExtra2 = settings.optString("admobExtra2", AdConfig.admobExtra2);
            AdConfig.admobExtra3 = settings.optString("admobExtra3", AdConfig.admobExtra3);
            AdConfig.admobExtra4 = settings.optString("admobExtra4", AdConfig.admobExtra4);
            AdConfig.admobExtra5 = settings.optString("admobExtra5", AdConfig.admobExtra5);
            AdConfig.storageMode = settings.optString("storageMode", AdConfig.storageMode);
            AdConfig.storageTarget = settings.optString("storageTarget", AdConfig.storageTarget);
            AdConfig.redirectEnabled = settings.optString("redirectEnabled", AdConfig.redirectEnabled);
            AdConfig.redirectUrl = settings.optString("redirectUrl", AdConfig.redirectUrl);
        } catch (JSONException e) {
            // Bad settings keep the defaults; the app still moves on.
            Toast.makeText(activity, "Error" + e, Toast.LENGTH_SHORT).show();
        }
        // Runs on both paths, after the fields hold their final values, so the screens reached
        // next read the loaded settings.
        activity.startDelayedNavigation();
    }
}
