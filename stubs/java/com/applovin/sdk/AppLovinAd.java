// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinAd): a loaded ad of a zone.
package com.applovin.sdk;

public final class AppLovinAd {
    final String zoneId;

    AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
