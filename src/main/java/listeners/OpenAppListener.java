/*
 * Dismisses the dialog, then looks up the game's package and launches it only if the package is
 * enabled and has a launch intent. Each failure case gets its own toast. The activity is finished
 * in every case, after the launch or the toast.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import dialog.DialogBuilder;

/**
 * The install-success dialog's Open button: starts Minecraft when it is installed and enabled,
 * otherwise says why not, then closes the dialog and the detail screen.
 */
public final class OpenAppListener implements DialogBuilder.ButtonClickListener {
    public final Activity activity;

    public OpenAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog) {
        dialog.dismiss();
        try {
            // Throws NameNotFoundException when the package is absent, which selects the
            // not-installed toast.
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo("com.mojang.minecraftpe", 0);
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
            // An installed package without a launcher entry gets the same not-enabled message as a
            // disabled one.
            if (info.enabled && launch != null) {
                activity.startActivity(launch);
            } else {
                Toast.makeText(activity, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        }
        // Runs after startActivity, so the detail screen closes while the game is launched.
        activity.finish();
    }
}
