// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinAd): a loaded ad.
package com.applovin.sdk;

public final class AppLovinAd {
    private final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}
