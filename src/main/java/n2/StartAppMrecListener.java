/*
 * Receives Start.io banner callbacks for one layout. A failed load passes the layout, backup
 * network and backup id to AdLoader2.loadBackup; a received ad needs no action.
 */
package n2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.startapp.sdk.ads.banner.BannerListener;

/**
 * Start.io MREC listener: a failed load shows the backup network's banner in the layout.
 */
public final class StartAppMrecListener implements BannerListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public StartAppMrecListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    @Override
    public void onReceiveAd(View banner) {
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        // The failed banner view goes unused, and keywords are null.
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }
}
