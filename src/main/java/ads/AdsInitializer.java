/*
 * Starts the ad SDK for whatever network name AdConfig.adNetwork holds when this is called.
 */
package ads;

import android.app.Activity;

import config.AdConfig;
import n2.AdSdkInitializer;

/**
 * Sets up the configured ad network's SDK when the app starts.
 */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(Activity activity) {
        AdSdkInitializer.initialize(activity, AdConfig.adNetwork);
    }
}
