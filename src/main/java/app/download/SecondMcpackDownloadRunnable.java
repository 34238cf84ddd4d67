/*
 * Blocking download meant to run off the UI thread. It copies the URL's bytes into a file in the
 * activity's resource packs folder, then posts the completion dialog and the scan request; any
 * exception goes to DownloadFailure. The activity, URL, file name and progress dialog are fixed at
 * construction and read on both paths.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.old.DetailBehaviorActivity;
import com.solvero.skincraft.ui.old.MainActivityOld.CloseDialogListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The addon's second mcpack (its resource pack): streamed into the resource packs folder, then the
 * dialog is dismissed, the install's success dialog shown and the media scanner told. The install's 100 coins are charged once, by
 * DetailBehaviorDownloader for the first pack. If anything throws, a toast replaces the dialog.
 */
public final class SecondMcpackDownloadRunnable implements Runnable {
    public final DetailBehaviorActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public SecondMcpackDownloadRunnable(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Declared here so that a failure can close them and remove the partial file.
        BufferedInputStream bis = null;
        FileOutputStream os = null;
        File file = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            // A read that waits more than 15 seconds for data, or a connect that takes over 30,
            // throws and takes the failure path.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream in = urlConnection.getInputStream();
            // 1024 * 5 gives a 5120-byte buffer, the same size as the copy array below.
            bis = new BufferedInputStream(in, 1024 * 5);
            // DetailBehaviorDownloader.resolveInFolder picks the target from the folder, given as
            // text, and the file name. FileOutputStream then overwrites any file already there.
            file = DetailBehaviorDownloader.resolveInFolder(String.valueOf(activity.resourcePacksFolder), fileName);
            os = new FileOutputStream(file);
            byte[] data = new byte[1024 * 5];
            int byteContent;
            // read returns how many bytes it filled, and only that many are written; -1 ends the
            // loop. For instance, a 12,000-byte pack could arrive as 5120 + 5120 + 1760.
            while ((byteContent = bis.read(data)) != -1)
                os.write(data, 0, byteContent);
            // Flushed and closed before the success UI is posted, so the file is complete on disk
            // when the scanner is asked to look at it.
            os.flush();
            os.close();
            bis.close();

            // The runnable itself runs on a worker thread, so every dialog call is posted to the
            // UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    AlertDialog.Builder addonInstalled = new AlertDialog.Builder(activity);
                    // Cancelable, so the back key closes the success dialog as well as its Close
                    // button.
                    addonInstalled.setCancelable(true);
                    addonInstalled.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
                    addonInstalled.setTitle("Install Success!!");
                    addonInstalled.setMessage("Please open or restart your MCPE");
                    addonInstalled.setInverseBackgroundForced(true);
                    // Open is handled by DetailBehaviorLaunchListener with this activity, Close by
                    // MainActivityOld's CloseDialogListener.
                    addonInstalled.setPositiveButton("Open", new DetailBehaviorLaunchListener(activity));
                    addonInstalled.setNegativeButton("Close", new CloseDialogListener());
                    addonInstalled.create().show();
                    // Sent after the dialog is shown, asking the media scanner to index the new
                    // file through its file URI.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(activity.resourcePacksFolder + fileName)));
                    activity.sendBroadcast(intent);
                }
            });
        } catch (final Exception e) {
            // A failed download closes its streams, removes the partial file, closes the dialog
            // and says so.
            DownloadFailure.report(activity, dialog, bis, os, file, "Download failed");
        }
    }
}
