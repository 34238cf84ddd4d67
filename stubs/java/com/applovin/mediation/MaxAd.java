// Stand-in for AppLovin MAX SDK (com.applovin.mediation.MaxAd): a loaded ad.
package com.applovin.mediation;

/**
 * In the MAX SDK MaxAd is an interface that the SDK implements; here it is a class that can be
 * built directly.
 */
public final class MaxAd {
    private final String adUnitId;
    final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
