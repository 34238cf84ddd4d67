// Stand-in for Facebook Audience Network SDK (com.facebook.ads.AdSize).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    // In dp.
    public int getHeight() {
        return height;
    }
}
