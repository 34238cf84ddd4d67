// Stand-in for Play Core's internal review service com.google.android.play.core.review.zzi, which
// the review manager zzd is built on; it only keeps the context.
package com.google.android.play.core.review;

import android.content.Context;

public class zzi {
    public final Context context;

    public zzi(Context context) {
        this.context = context;
    }
}
