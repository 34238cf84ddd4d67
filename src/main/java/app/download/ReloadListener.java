/*
 * Restarts the main screen from a dialog button by replacing the current instance with a new one.
 */
package app.download;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvero.skincraft.ui.old.MainActivityOld;

/**
 * "Reload" of MainActivityOld's Bad Connection dialog: starts the screen again, so the connection
 * is checked anew.
 */
public final class ReloadListener implements DialogInterface.OnClickListener {
    public final MainActivityOld activity;

    public ReloadListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A fresh MainActivityOld is started and only then is this one finished, so the screen
        // runs its start-up again instead of being resumed.
        activity.startActivity(new Intent(activity, MainActivityOld.class));
        activity.finish();
    }
}
