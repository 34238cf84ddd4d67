/*
 * Dialog button listener that closes the splash activity and opens MainActivityOld; which button
 * was pressed is ignored.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvero.skincraft.ui.SplashActivity;
import com.solvero.skincraft.ui.old.MainActivityOld;

public final class SplashFinishListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public SplashFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish() runs before startActivity here, unlike SplashStartListener. It only marks the
        // activity for closing, so the launch below still goes through.
        activity.finish();
        Intent intent = new Intent(activity.getBaseContext(), MainActivityOld
                .class);
        activity.startActivity(intent);
    }
}
