package download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/**
 * Saves the addon's zip at url as fileName in the app folder, then charges 100 coins. A failure
 * closes the dialog and leaves the coins as they were.
 */
public final class ZipDownloadTask implements Runnable {
    public final DetailAddonsActivityNew activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public ZipDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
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
                    PaidDownload.charge(activity, 100, dialog, file);
                    Toast.makeText(activity, "Save Success to folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            PaidDownload.fail(activity, dialog);
        }
    }
}
