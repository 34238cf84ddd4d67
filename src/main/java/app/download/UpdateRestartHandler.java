/*
 * Snackbar action that asks the activity's AppUpdateManager to complete a downloaded flexible
 * update, which restarts the app to install it.
 */
package app.download;

import android.view.View;

import com.solvero.skincraft.ui.old.MainActivityOld;

/**
 * The RESTART action of the update snackbar: completes (installs) the downloaded update.
 */
public final class UpdateRestartHandler implements View.OnClickListener {
    public final MainActivityOld activity;

    public UpdateRestartHandler(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
