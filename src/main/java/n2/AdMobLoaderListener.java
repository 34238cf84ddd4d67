/*
 * Waits for an AdMob native load to fail and then passes the stored layout, backup network, backup
 * id and keywords to FallbackAdLoader.loadBackup.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob native loader listener: a failed load shows the backup network's native ad in the layout,
 * with the same keywords.
 */
public final class AdMobLoaderListener extends AdListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupFallbackAdId;
    public final String[] keywords;

    public AdMobLoaderListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupFallbackAdId,
            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupFallbackAdId = backupFallbackAdId;
        // The five keywords are kept as an array so the failure handler can forward them in one
        // argument.
        this.keywords = new String[]{keyword1, keyword2, keyword3, keyword4, keyword5};
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Any LoadAdError, whatever its code, leads to the same backup call.
        FallbackAdLoader.loadBackup(activity, layout, backupAdNetwork, backupFallbackAdId, keywords);
    }
}
