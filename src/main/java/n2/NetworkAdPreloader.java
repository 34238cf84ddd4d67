/*
 * Each preloadX names its main network and hands it to preload with the backup network and id.
 * preload calls AdSdkInitializer.setUp for the backup only when the two names differ. The Start.io
 * and ironSource variants also set up the main network with initializeId, always before the
 * backup's setup.
 */
package n2;

import android.app.Activity;

/**
 * Sets up the backup network next to the main network X of each preloadX, so the backup can fill
 * in when X fails. ironSource and Start.io also get the main network's app key. A backup equal to
 * the main network keeps the main network's setup.
 */
public final class NetworkAdPreloader {

    private NetworkAdPreloader() {
    }

    public static void preloadApplovinD(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "APPLOVIN-D", backupAdNetwork, backupInitializeId);
    }

    public static void preloadApplovinM(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "APPLOVIN-M", backupAdNetwork, backupInitializeId);
    }

    public static void preloadAdmob(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "ADMOB", backupAdNetwork, backupInitializeId);
    }

    public static void preloadGoogleAds(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "GOOGLE-ADS", backupAdNetwork, backupInitializeId);
    }

    public static void preloadFacebook(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "FACEBOOK", backupAdNetwork, backupInitializeId);
    }

    public static void preloadAlienV(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "ALIEN-V", backupAdNetwork, backupInitializeId);
    }

    public static void preloadAlienM(Activity activity, String backupAdNetwork, String backupInitializeId) {
        preload(activity, "ALIEN-M", backupAdNetwork, backupInitializeId);
    }

    public static void preloadStartApp(Activity activity, String backupAdNetwork, String initializeId, String backupInitializeId) {
        // The main setup runs before the backup check, so it happens even when the backup is also
        // STARTAPP.
        AdSdkInitializer.setUp(activity, "STARTAPP", initializeId);
        preload(activity, "STARTAPP", backupAdNetwork, backupInitializeId);
    }

    public static void preloadIron(Activity activity, String backupAdNetwork, String initializeId, String backupInitializeId) {
        AdSdkInitializer.setUp(activity, "IRON", initializeId);
        preload(activity, "IRON", backupAdNetwork, backupInitializeId);
    }

    private static void preload(Activity activity, String mainNetwork, String backupAdNetwork, String backupInitializeId) {
        // Plain string equality: main "ADMOB" with backup "ADMOB" skips setup, while main
        // "GOOGLE-ADS" with backup "ADMOB" sets up ADMOB with backupInitializeId.
        if (!mainNetwork.equals(backupAdNetwork)) {
            AdSdkInitializer.setUp(activity, backupAdNetwork, backupInitializeId);
        }
    }
}
