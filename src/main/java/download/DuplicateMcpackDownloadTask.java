package download;

import android.app.ProgressDialog;

import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/**
 * Installs the addon's second pack at url as fileName in the game's resource_packs folder. It is
 * part of the same install as McpackDownloadTask, which charges the coins, so this charges none.
 */
public final class DuplicateMcpackDownloadTask implements Runnable {
    public final DetailAddonsActivityNew activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public DuplicateMcpackDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            final File file = PaidDownload.inFolder(activity.resourcePacksDir, fileName);
            PaidDownload.fetch(url, file);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaidDownload.charge(activity, 0, dialog, file);
                }
            });
        } catch (Exception e) {
            PaidDownload.fail(activity, dialog);
        }
    }
}
