package f5;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailSkinActivityNew;

import java.io.File;

import download.PaidDownload;

/**
 * Saves the skin at url as fileName (a PNG) in the app folder, then charges 50 coins. A failure
 * closes the dialog and leaves the coins as they were.
 */
public final class DownloadTask implements Runnable {
    public final DetailSkinActivityNew activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public DownloadTask(DetailSkinActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            final File file = PaidDownload.inFolder(activity.appFolder, fileName);
            PaidDownload.fetch(url, file);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaidDownload.charge(activity, 50, dialog, file);
                    Toast.makeText(activity, "Save Success to folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            PaidDownload.fail(activity, dialog);
        }
    }
}
