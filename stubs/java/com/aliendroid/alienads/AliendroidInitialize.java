// Stand-in for AlienAds (com.aliendroid.alienads.AliendroidInitialize): sets up the AlienAds
// mediation SDK with its app id.
package com.aliendroid.alienads;

import android.app.Activity;

public final class AliendroidInitialize {
    private static String appId;

    private AliendroidInitialize() {
    }

    public static void initialize(Activity activity, String id) {
        appId = id;
    }
}
