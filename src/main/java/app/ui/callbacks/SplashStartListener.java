/*
 * Dialog button listener that launches MainActivityOld and then finishes the splash activity, so
 * back navigation does not return to it.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvero.skincraft.ui.SplashActivity;
import com.solvero.skincraft.ui.old.MainActivityOld;

public final class SplashStartListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashStartListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getBaseContext(), MainActivityOld.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
