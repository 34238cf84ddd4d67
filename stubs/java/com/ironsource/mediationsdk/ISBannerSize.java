// Stand-in for ironSource SDK (com.ironsource.mediationsdk.ISBannerSize).
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(250);

    /**
     * Height only; ironSource's sizes also have widths.
     */
    private final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }

    // In dp.
    public int getHeight() {
        return height;
    }
}
