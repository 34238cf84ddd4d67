// Stand-in for Facebook Audience Network SDK (com.facebook.ads.AudienceNetworkAds).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    /**
     * Only sets a flag; no SDK initialization runs.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
