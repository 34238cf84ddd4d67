// Stand-in for Facebook Audience Network SDK (com.facebook.ads.NativeAdLayout): the plain container
// a native ad is shown in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
