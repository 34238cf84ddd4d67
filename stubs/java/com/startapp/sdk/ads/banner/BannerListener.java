// Stand-in for Start.io SDK (com.startapp.sdk.ads.banner.BannerListener).
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);
}
