package download;

import android.app.ProgressDialog;

import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/**
 * Installs the addon's behaviour pack at url as fileName in the game's behavior_packs folder and
 * charges the install's 100 coins. A failure closes the dialog and leaves the coins as they were.
 */
public final class McpackDownloadTask implements Runnable {
    public final DetailAddonsActivityNew activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public McpackDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            final File file = PaidDownload.inFolder(activity.behaviorPacksDir, fileName);
            PaidDownload.fetch(url, file);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaidDownload.charge(activity, 100, dialog, file);
                }
            });
        } catch (Exception e) {
            PaidDownload.fail(activity, dialog);
        }
    }
}
