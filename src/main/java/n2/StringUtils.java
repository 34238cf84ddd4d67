/*
 * Builds Google ad requests, plus RelativeLayout params with one rule, for the ad loaders.
 */
package n2;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Small builders for ad requests and layout params.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static AdManagerAdRequest buildAdManagerRequest() {
        return new AdManagerAdRequest.Builder().build();
    }

    // An AdMob request with the given keywords; null or empty keywords are left out.
    static AdRequest buildAdRequest(String[] keywords) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // A null array yields a request with no keywords; otherwise every element is added as it
        // stands, in order.
        if (keywords != null) {
            for (String keyword : keywords) {
                builder.addKeyword(keyword);
            }
        }
        return builder.build();
    }

    public static RelativeLayout.LayoutParams buildLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Adds only one rule; e.g. buildLayoutParams(MATCH_PARENT, WRAP_CONTENT,
        // RelativeLayout.CENTER_IN_PARENT) gives full-width params centred in the parent.
        params.addRule(rule);
        return params;
    }
}
