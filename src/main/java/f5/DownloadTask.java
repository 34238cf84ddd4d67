/*
 * Points PaidDownload at the activity's appFolder with a cost of 50, and toasts the save location
 * once the balance is stored.
 */
package f5;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailSkinActivityNew;

import java.io.File;

import download.PaidDownload;

/**
 * Saves the skin as fileName (a PNG) in the app folder for 50 coins.
 */
public final class DownloadTask extends PaidDownload {

    public DownloadTask(DetailSkinActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        // fileName is used as given; PaidDownload refuses a name that would leave appFolder.
        super(activity, url, activity.appFolder, fileName, dialog, 50);
    }

    @Override
    protected void done(File file) {
        Toast.makeText(activity, "Save Success to folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
    }
}
