// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinAdService): a load for a non-empty zone id
// succeeds, an empty or missing zone id fails.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    AppLovinAdService() {
    }

    /**
     * Succeeds for any non-empty zone id, with no server request or no-fill.
     */
    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (zoneId == null || zoneId.isEmpty()) {
                    listener.failedToReceiveAd(AppLovinErrorCodes.INVALID_ZONE);
                } else {
                    listener.adReceived(new AppLovinAd(zoneId));
                }
            }
        });
    }
}
