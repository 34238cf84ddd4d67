// Stand-in for Start.io SDK (com.startapp.sdk.ads.nativead.StartAppNativeAd): a load succeeds when
// the SDK was initialised and then holds one native ad.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public final class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        load(listener);
    }

    /**
     * Returns one fixed ad when ready, not ads fetched by Start.io.
     */
    public ArrayList<NativeAdDetails> getNativeAds() {
        ArrayList<NativeAdDetails> ads = new ArrayList<>();
        if (isReady()) {
            ads.add(new NativeAdDetails("Native ad", "Start.io"));
        }
        return ads;
    }
}
