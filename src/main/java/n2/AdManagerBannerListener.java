/*
 * Waits for a Google Ad Manager banner to fail and then asks AdLoader2.loadBackup to replace it
 * using the stored layout and backup settings.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad Manager banner listener: a failed load shows the backup network's banner in the layout.
 */
public final class AdManagerBannerListener extends AdListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public AdManagerBannerListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // No keywords are passed, so a backup ADMOB banner started from here gets five null
        // keywords through banner's substitution.
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }
}
