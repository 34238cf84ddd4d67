/*
 * Fills the template that FallbackAdLoader already added to the layout with the first Start.io
 * native ad's title and description. On failure, FallbackAdLoader.loadBackup clears the layout and
 * loads the backup network's native ad.
 */
package n2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haf.boxyboomodmcpe.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.List;

/**
 * Start.io native listener: fills the startapp_medium_native view with the loaded ad; a failed load
 * shows the backup network's native ad in the layout instead.
 */
public final class StartAppNativeListener implements AdEventListener {
    /**
     * The template is already attached to layout, so setting its texts updates the screen
     * directly.
     */
    public final View nativeView;
    public final Activity activity;
    public final String backupAdNetwork;
    public final String backupFallbackAdId;
    public final RelativeLayout layout;

    public StartAppNativeListener(View nativeView, Activity activity, String backupAdNetwork, String backupFallbackAdId, RelativeLayout layout) {
        this.nativeView = nativeView;
        this.activity = activity;
        this.backupAdNetwork = backupAdNetwork;
        this.backupFallbackAdId = backupFallbackAdId;
        this.layout = layout;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The cast holds because the shown code hands this listener only to
        // StartAppNativeAd.loadAd.
        List<NativeAdDetails> ads = ((StartAppNativeAd) ad).getNativeAds();
        // An empty result leaves the template on screen unfilled and does not load the backup.
        if (ads.isEmpty()) {
            return;
        }
        NativeAdDetails details = ads.get(0);
        TextView title = nativeView.findViewById(R.id.native_title);
        TextView description = nativeView.findViewById(R.id.native_description);
        Button button = nativeView.findViewById(R.id.native_button);
        title.setText(details.getTitle());
        description.setText(details.getDescription());
        // The button label is fixed; the ad's own call to action is not read.
        button.setText("Open");
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        FallbackAdLoader.loadBackup(activity, layout, backupAdNetwork, backupFallbackAdId, null);
    }
}
