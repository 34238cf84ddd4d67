// Stand-in for Facebook Audience Network SDK (com.facebook.ads.Ad): an ad of a placement.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares getPlacementId, destroy and loadAd.
 */
public interface Ad {
}
