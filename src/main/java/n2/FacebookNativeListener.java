/*
 * Handles an Audience Network native ad. On success it builds a coloured NativeAdLayout with one
 * TextView showing the headline and body and makes it the layout's only child. On error it hands
 * the stored backup network and id to FallbackAdLoader.loadBackup with no keywords.
 */
package n2;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Audience Network native listener: shows the loaded native ad in the layout; a failed load shows
 * the backup network's native ad there instead.
 */
public final class FacebookNativeListener implements NativeAdListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final String backupAdNetwork;
    public final String backupFallbackAdId;

    public FacebookNativeListener(Activity activity, RelativeLayout layout, String backupAdNetwork, String backupFallbackAdId) {
        this.activity = activity;
        this.layout = layout;
        this.backupAdNetwork = backupAdNetwork;
        this.backupFallbackAdId = backupFallbackAdId;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        FallbackAdLoader.loadBackup(activity, layout, backupAdNetwork, backupFallbackAdId, null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast assumes this listener is attached to a NativeAd; any other Ad type would throw
        // ClassCastException.
        NativeAd nativeAd = (NativeAd) ad;
        NativeAdLayout adLayout = new NativeAdLayout(activity);
        adLayout.setBackgroundColor(Color.rgb(187, 222, 251));
        TextView text = new TextView(activity);
        // Headline and body share one TextView, split onto two lines after an "Ad: " prefix.
        text.setText("Ad: " + nativeAd.getAdHeadline() + "\n" + nativeAd.getAdBodyText());
        adLayout.addView(text);
        // Clearing first removes anything left from an earlier attempt, so the new ad is the only
        // child, at full width and its own height.
        layout.removeAllViews();
        layout.addView(adLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
