// Stand-in for Facebook Audience Network SDK (com.facebook.ads.Ad).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
