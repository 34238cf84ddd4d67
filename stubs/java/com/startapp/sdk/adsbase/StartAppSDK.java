// Stand-in for Start.io SDK (com.startapp.sdk.adsbase.StartAppSDK). Start.io ads have no unit ids:
// they load once the SDK was initialised with a non-empty app id, and fail otherwise.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private static String appId;

    private StartAppSDK() {
    }

    /**
     * Ignores returnAdsEnabled, Start.io's switch for return ads.
     */
    public static void init(Context context, String id, boolean returnAdsEnabled) {
        appId = id;
    }

    public static boolean isReadyToLoad() {
        return appId != null && !appId.isEmpty();
    }
}
