/*
 * Waits for an AlienAds banner to fail and then asks AdLoader2.loadBackup to replace it; AdLoader2
 * stores it in AlienAdsManager.bannerListener.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AliendroidBanner;

/**
 * AlienAds banner listener: a failed load shows the backup network's banner in the layout.
 */
public final class AlienBannerListener implements AliendroidBanner.Listener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public AlienBannerListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    /**
     * Success needs no work here; only a failure swaps in the backup.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // The error text is ignored, and no keywords are passed, so a backup ADMOB banner gets
        // five nulls.
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }
}
