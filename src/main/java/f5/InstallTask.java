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
 * Installs the skin at url as custom.png in the game's skin folder, charges 50 coins and offers to
 * open Minecraft. A failure closes the dialog and leaves the coins as they were.
 */
public final class InstallTask implements Runnable {
    public final DetailSkinActivityNew activity;
    public final String url;
    public final ProgressDialog dialog;

    public InstallTask(DetailSkinActivityNew activity, String url, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            final File file = new File(activity.skinFolder, "custom.png");
            PaidDownload.fetch(url, file);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaidDownload.charge(activity, 50, dialog, file);
                    DialogBuilder box = new DialogBuilder(activity);
                    box.setTitle(activity.getString(R.string.install_succes));
                    box.setMessage(activity.getString(R.string.install_succes_description));
                    box.setPositiveButton(activity.getString(R.string.close));
                    box.setNegativeButton(activity.getString(R.string.openapp));
                    box.positiveListener = new InstallSuccessListener(activity);
                    box.negativeListener = new OpenAppListener(activity);
                    box.show();
                }
            });
        } catch (Exception e) {
            PaidDownload.fail(activity, dialog);
        }
    }
}
