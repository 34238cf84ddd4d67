/*
 * Receives MAX ad-view callbacks for one layout; only a failed load acts, passing the layout,
 * backup network and backup id to AdLoader2.loadBackup.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * AppLovin MAX banner/MREC listener: a failed load shows the backup network's banner in the layout.
 */
public final class MaxMrecListener implements MaxAdViewAdListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public MaxMrecListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    /**
     * Loaded, displayed and hidden events are ignored; only a failure changes what the layout
     * shows.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // adUnitId and error go unused; the backup choice comes only from the constructor
        // arguments.
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }
}
