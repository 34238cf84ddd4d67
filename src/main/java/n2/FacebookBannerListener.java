/*
 * Waits for an Audience Network banner to report an error and then asks AdLoader2.loadBackup to
 * replace it with the stored backup network and id.
 */
package n2;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Audience Network banner listener: a failed load shows the backup network's banner in the layout.
 */
public final class FacebookBannerListener implements AdListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupBannerId;

    public FacebookBannerListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupBannerId = backupBannerId;
    }

    /**
     * Any reported error, whatever the AdError holds, leads to the backup; no keywords are passed.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        AdLoader2.loadBackup(activity, layout, backupAdNetwork, backupBannerId, null);
    }

    /**
     * Success needs no work; the banner view is already in the layout.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }
}
