// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Only sets a flag, where the SDK initializes itself.
        initialized = true;
    }
}
