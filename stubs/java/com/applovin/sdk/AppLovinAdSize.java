// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinAdSize).
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);
    public static final AppLovinAdSize MREC = new AppLovinAdSize(250);

    private final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }

    // In dp.
    public int getHeight() {
        return height;
    }
}
