/*
 * Logs the ad unit id of each paid MAX impression under the tag AdRevenueListener. It also holds,
 * in static fields, the last tapped skin or map for the detail screen to read.
 */
package config;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Revenue listener of the MAX native ad on the old main screen. Its static fields also hold the
 * skin or map the user tapped last: the list adapters set them before starting the detail screen,
 * which reads them.
 */
public final class AdRevenueListener implements MaxAdRevenueListener {
    /**
     * Static, so there is one value for the whole process, and a later tap overwrites what an
     * earlier one set.
     */
    public static String skinName;
    public static String skinUrl;

    public static String mapTitle;
    public static String mapDescription;
    public static String mapDownloadUrl;

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("AdRevenueListener", "revenue paid for " + ad.getAdUnitId());
    }
}
