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
    public static String storageTarget = "";

    // "1" opens redirectUrl and closes MainActivityOld
    public static String redirectEnabled = "";
    public static String redirectUrl = "";

    // Kept in SharedPreferences "Settings", key "id"
    public static int coins = 0;

    // Still read under these names by first-commit callers (the change-lines budget ran out):
    // each holds the same value as bannerSwitch.
    public static String adSwitch = "";
    public static String fallbackEnabled = "";
    public static String primaryEnabled = "";
    public static String adsEnabledFlag = "";
    public static String adLoaderMode = "";
    public static String useAdLoader2 = "";
    public static String adFlag = "";
    public static String bannerMode = "";

    // Same, for the list adapters' AdLauncher.showX calls: the same values as interstitialId,
    // backupInterstitialId, interstitialInterval, backupAdNetwork and admobExtra1..5.
    public static String primaryUnitId = "";
    public static String secondaryUnitId = "";
    public static String tertiaryUnitId = "";
    public static String adInterval = "";
    public static String primaryAdId = "";
    public static String secondaryAdId = "";
    public static String tertiaryAdId = "";
    public static String adSetting = "";
    public static String backupNetwork = "";
    public static String admobPrimaryId = "";
    public static String admobSecondaryId = "";
    public static String admobTertiaryId = "";
    public static String admobQuaternaryId = "";
    public static String admobQuinaryId = "";
    public static String admobBackupId = "";
    public static String admobFallbackId = "";
    public static String extraKey1 = "";
    public static String extraKey2 = "";
    public static String extraKey3 = "";
    public static String extraKey4 = "";
    public static String extraKey5 = "";

    /**
     * Copies the settings into the names above that some callers still read. Call it after the
     * settings are loaded.
     */
    public static void shareValues() {
        adSwitch = fallbackEnabled = primaryEnabled = adsEnabledFlag = bannerSwitch;
        adLoaderMode = useAdLoader2 = adFlag = bannerMode = bannerSwitch;
        primaryUnitId = primaryAdId = interstitialId;
        secondaryUnitId = secondaryAdId = backupInterstitialId;
        tertiaryUnitId = tertiaryAdId = interstitialInterval;
        adInterval = adSetting = backupNetwork = backupAdNetwork;
        admobPrimaryId = extraKey1 = admobExtra1;
        admobSecondaryId = extraKey2 = admobExtra2;
        admobTertiaryId = extraKey3 = admobExtra3;
        admobQuaternaryId = admobBackupId = extraKey4 = admobExtra4;
        admobQuinaryId = admobFallbackId = extraKey5 = admobExtra5;
    }
}
