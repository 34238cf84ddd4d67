// Stand-in for AlienAds (com.aliendroid.alienads.config.AppLovinCustomEventBanner): the AppLovin
// custom-event banner adapter class that an AdMob request names for its "zone_id" extras.
package com.aliendroid.alienads.config;

public final class AppLovinCustomEventBanner {
}
