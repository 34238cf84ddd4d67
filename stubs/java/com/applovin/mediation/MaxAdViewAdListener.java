// Stand-in for AppLovin MAX SDK (com.applovin.mediation.MaxAdViewAdListener), the banner/MREC
// listener.
package com.applovin.mediation;

/**
 * Empty here; the SDK's version declares onAdExpanded and onAdCollapsed.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
}
