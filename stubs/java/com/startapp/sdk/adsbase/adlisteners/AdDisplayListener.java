// Stand-in for Start.io SDK (com.startapp.sdk.adsbase.adlisteners.AdDisplayListener).
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adDisplayed(Ad ad);

    void adHidden(Ad ad);
}
