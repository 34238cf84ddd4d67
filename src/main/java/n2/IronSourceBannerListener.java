/*
 * Receives ironSource banner callbacks for one layout; a load failure hands the layout, backup
 * network and backup id to AdLoader2.loadBackup.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * ironSource banner listener: a failed load shows the backup network's banner in the layout.
 */
public final class IronSourceBannerListener implements BannerListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public IronSourceBannerListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    /**
     * A successful load needs no action here.
     */
    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // Keywords are null, since this listener is built without any.
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }
}
