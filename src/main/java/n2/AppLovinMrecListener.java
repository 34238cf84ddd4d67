/*
 * Waits for an AppLovin direct banner to fail and then asks AdLoader2.loadBackup to replace it.
 * AdLoader2 attaches it to the APPLOVIN-D banner.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * AppLovin banner/MREC listener: a failed load shows the backup network's banner in the layout.
 */
public final class AppLovinMrecListener implements AppLovinAdLoadListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public AppLovinMrecListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    /**
     * Success needs no work; the banner view is already in the layout.
     */
    @Override
    public void adReceived(AppLovinAd ad) {
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Every errorCode leads to the same backup, with no keywords passed on.
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }
}
