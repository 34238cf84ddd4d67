/*
 * Used as a dialog button handler after a skin is installed. It opens Minecraft when the
 * "com.mojang.minecraftpe" package is both installed and enabled, then closes the skin detail
 * activity. The installed check runs first and the enabled check second. Only when both pass is
 * the package's launch intent started; each failure shows its own short toast. The activity is
 * finished on every path.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.solvero.skincraft.ui.old.DetailSkinActivity;

public final class DetailSkinLaunchListener implements DialogInterface.OnClickListener {
    public final DetailSkinActivity activity;

    public DetailSkinLaunchListener(DetailSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not consulted, so the listener does the same thing for any button
        // it is attached to.
        boolean mcPackage = isMinecraftAppsInstalled(activity, "com.mojang.minecraftpe");
        if (mcPackage) {
            Intent launchMC;

            if (isMinecraftEnabled(activity)) {
                launchMC = activity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");

                activity.startActivity(launchMC);
            } else {
                Toast.makeText(activity, "Minecraft app is not enabled.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Minecraft app is not installed.", Toast.LENGTH_SHORT).show();
        }
        // This runs after the launch request or after either toast, so the skin screen always
        // closes.
        activity.finish();
    }

    /**
     * True if packageName is installed. Only NameNotFoundException yields false.
     */
    private static boolean isMinecraftAppsInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean isAvailable = true;
        try {
            // The returned package info is discarded; only a NameNotFoundException from this call
            // makes the result false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * The package is looked up a second time for its ApplicationInfo. Its enabled field is false
     * when the app is installed but disabled, and a missing package or null info also gives false.
     */
    private static boolean isMinecraftEnabled(Context context) {
        boolean isAvailable;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.mojang.minecraftpe", 0);
            if (applicationInfo != null) {
                isAvailable = applicationInfo.enabled;
            } else {
                isAvailable = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isAvailable = false;
        }
        return isAvailable;
    }
}
