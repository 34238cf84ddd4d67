/*
 * Points PaidDownload at the activity's appFolder with a cost of 100 and, after the charge, toasts
 * the app's name as the save location.
 */
package download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/**
 * Saves the addon's zip as fileName in the app folder for 100 coins.
 */
public final class ZipDownloadTask extends PaidDownload {

    public ZipDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, url, activity.appFolder, fileName, dialog, 100);
    }

    @Override
    protected void done(File file) {
        // Called from PaidDownload on the UI thread after the dialog is dismissed, so showing a
        // toast here is allowed.
        Toast.makeText(activity, "Save Success to folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
    }
}
