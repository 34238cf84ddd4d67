/*
 * Downloads into the activity's skinFolder under the fixed name custom.png for 50 coins, so each
 * install overwrites the previous file there. After the charge, done builds a DialogBuilder. Its
 * Close button only dismisses; its other button tries to open the game and then finishes the
 * screen.
 */
package f5;

import android.app.ProgressDialog;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailSkinActivityNew;

import java.io.File;

import dialog.DialogBuilder;
import download.PaidDownload;
import listeners.InstallSuccessListener;
import listeners.OpenAppListener;

/**
 * Installs the skin as custom.png in the game's skin folder for 50 coins, then offers to open
 * Minecraft.
 */
public final class InstallTask extends PaidDownload {

    public InstallTask(DetailSkinActivityNew activity, String url, ProgressDialog dialog) {
        super(activity, url, activity.skinFolder, "custom.png", dialog, 50);
    }

    @Override
    protected void done(File file) {
        // Runs on the UI thread after the progress dialog is gone, so the two dialogs never show
        // at once.
        DialogBuilder box = new DialogBuilder(activity);
        box.setTitle(activity.getString(R.string.install_succes));
        box.setMessage(activity.getString(R.string.install_succes_description));
        box.setPositiveButton(activity.getString(R.string.close));
        box.setNegativeButton(activity.getString(R.string.openapp));
        box.positiveListener = new InstallSuccessListener(activity);
        box.negativeListener = new OpenAppListener(activity);
        box.show();
    }
}
