/*
 * Completion callback of the review-info request. Because it is registered as a completion
 * listener rather than a success listener, it checks the outcome itself.
 */
package app.download;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.solvero.skincraft.ui.old.MainActivityOld;

/**
 * Answer of MainActivityOld's review request: keeps the granted ReviewInfo on the screen and
 * launches the review flow with it. A request that did not succeed launches nothing.
 */
public final class ReviewSuccessListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivityOld activity;

    public ReviewSuccessListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since on a failed task it would throw.
            // The info is stored on the activity before the flow is launched with it.
            activity.reviewInfo = task.getResult();
            activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
        }
    }
}
