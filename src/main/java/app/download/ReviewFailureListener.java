/*
 * Play Core callbacks for the main screen. The failure side only logs, while the success side
 * checks the update state and hands a finished download to the activity's snackbar.
 */
package app.download;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.solvero.skincraft.ui.old.MainActivityOld;

/**
 * MainActivityOld hands this on twice: as the review request's failure answer (logged, the screen
 * goes on) and as the update-info task's answer, where an update already downloaded shows the
 * RESTART snackbar.
 */
public final class ReviewFailureListener implements OnFailureListener, OnSuccessListener<AppUpdateInfo> {
    public final MainActivityOld activity;

    public ReviewFailureListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Logged at debug level under the ReviewFlow tag with the exception attached; nothing is
        // shown to the user.
        Log.d("ReviewFlow", "review request failed", e);
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Pending, downloading or installed states do nothing; only a downloaded update waiting to
        // be installed shows the prompt.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            MainActivityOld.showUpdateSnackbar(activity);
        }
    }
}
