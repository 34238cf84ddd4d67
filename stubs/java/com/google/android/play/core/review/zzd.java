// Stand-in for Play Core's review manager com.google.android.play.core.review.zzd (what
// ReviewManagerFactory.create returns). The stand-in store grants every review request, and a
// launched review flow completes at once without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class zzd {
    public final zzi service;

    public zzd(zzi service) {
        this.service = service;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null);
    }
}
