// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.VideoOptions).
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /**
     * Lacks setStartMuted, so startMuted always stays true, the SDK's default.
     */
    public static final class Builder {
        boolean startMuted = true;

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
