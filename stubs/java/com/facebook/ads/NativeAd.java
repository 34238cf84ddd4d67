// Stand-in for Facebook Audience Network SDK (com.facebook.ads.NativeAd): a load with a non-empty
// placement id succeeds and provides the ad's headline and body text.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * A fixed "Native ad" once loaded, rather than the creative's headline.
     */
    public String getAdHeadline() {
        return loaded ? "Native ad" : null;
    }

    public String getAdBodyText() {
        // The placement id stands in for the body text here.
        return loaded ? placementId : null;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (config.listener != null) {
                        config.listener.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "Invalid placement id"));
                    }
                    return;
                }
                loaded = true;
                if (config.listener != null) {
                    config.listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public static final class NativeAdLoadConfigBuilder {
        NativeAdListener listener;

        NativeAdLoadConfigBuilder() {
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
