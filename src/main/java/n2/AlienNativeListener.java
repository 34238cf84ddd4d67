/*
 * Waits for an AlienAds native ad to fail and then hands the stored layout, backup network and
 * backup id to FallbackAdLoader.loadBackup.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AliendroidNative;

/**
 * AlienAds native listener: a failed load shows the backup network's native ad in the layout.
 */
public final class AlienNativeListener implements AliendroidNative.Listener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupFallbackAdId;

    public AlienNativeListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupFallbackAdId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupFallbackAdId = backupFallbackAdId;
    }

    /**
     * Success needs no work here; only a failed load triggers the backup.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // The error text is ignored and no keywords are passed, so any failure leads to the same
        // backup call.
        FallbackAdLoader.loadBackup(activity, layout, backupAdNetwork, backupFallbackAdId, null);
    }
}
