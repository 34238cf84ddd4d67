/*
 * Static fields, so there is one copy per process. Code in any screen reads the current value
 * directly, and SplashLoadCallback overwrites each String from the "Settings" key with the same
 * name; coins is not among them.
 */
package config;

/**
 * Ad and app settings. The splash fills them from the content JSON; until then they hold the
 * app's defaults. Every String starts as "" (never null), because the screens switch on and call
 * equals on these fields, and the offline path reaches MainActivityOld without loading settings.
 * "" matches no network case, so no ad is requested.
 */
public class AdConfig {

    // Primary and backup ad network: GOOGLE-ADS, ADMOB, APPLOVIN-M, APPLOVIN-M-NB, APPLOVIN-D,
    // APPLOVIN-D-NB, IRON, FACEBOOK, STARTAPP, ALIEN-M, ALIEN-V, MOPUB or UNITY.
    public static String adNetwork = "";
    /**
     * Each setting has a backup twin, filled the same way from the key with the "backup" prefix.
     */
    public static String backupAdNetwork = "";

    // SDK app keys, used to set up each network
    public static String initializeId = "";
    public static String backupInitializeId = "";

    // "1" shows a banner, anything else the native (fallback) ad
    public static String bannerSwitch = "";
    public static String bannerId = "";
    public static String backupBannerId = "";
    public static String fallbackAdId = "";
    public static String backupFallbackAdId = "";

    public static String interstitialId = "";
    public static String backupInterstitialId = "";
    /**
     * Kept as text like the rest; SplashLoadCallback stores whatever the key holds without
     * checking it.
     */
    public static String interstitialInterval = "";

    public static String rewardId = "";
    public static String backupRewardId = "";

    // AdMob keywords
    public static String admobExtra1 = "";
    public static String admobExtra2 = "";
    public static String admobExtra3 = "";
    public static String admobExtra4 = "";
    public static String admobExtra5 = "";

    // Only "2" starts StorageHelper with storageTarget
    public static String storageMode = "";
    /**
     * Read only together with storageMode, per the rule above.
     */
    public static String storageTarget = "";

    // "1" opens redirectUrl and closes MainActivityOld
    public static String redirectEnabled = "";
    public static String redirectUrl = "";

    // Kept in SharedPreferences "Settings", key "id"
    public static int coins = 0;
}
