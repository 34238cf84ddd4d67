/*
 * Finishes the main screen it was built with, together with the activities below it that share its
 * affinity, which leaves the app.
 */
package app.download;

import android.content.DialogInterface;

import com.solvero.skincraft.ui.old.MainActivityOld;

/**
 * "Yes" of the Exit App dialog: closes the main screen and every screen of the task with it.
 */
public final class ExitYesListener implements DialogInterface.OnClickListener {
    public final MainActivityOld activity;

    public ExitYesListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
