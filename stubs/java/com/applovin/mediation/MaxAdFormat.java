// Stand-in for AppLovin MAX SDK (com.applovin.mediation.MaxAdFormat).
package com.applovin.mediation;

/**
 * These constants carry no label or size, unlike the SDK's formats.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat MREC = new MaxAdFormat();
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat();
    public static final MaxAdFormat REWARDED = new MaxAdFormat();
    public static final MaxAdFormat NATIVE = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
