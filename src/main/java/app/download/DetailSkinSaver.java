/*
 * The file is fetched on the thread that calls run, blocking on network and disk. It is then
 * written under appDir at a path that resolveInFolder has checked first. After the streams are
 * closed, run posts a block to the UI thread, which dismisses the dialog, shows a toast, requests
 * a media scan and only then lowers AdConfig.coins by 50. The new balance is saved to the
 * "Settings" preferences.
 */
package app.download;

import config.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.old.DetailSkinActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves the skin image at url into appDir, then shows a toast, asks the media scanner to index it
 * and charges 50 coins. If anything throws, coins stay unchanged and a toast replaces the dialog.
 */
public final class DetailSkinSaver implements Runnable {
    public final DetailSkinActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public DetailSkinSaver(DetailSkinActivity activity, String url, String fileName, ProgressDialog dialog) {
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
            URL downloadUrl = new URL(url);
            URLConnection urlConnection = downloadUrl.openConnection();
            // Both timeouts are in milliseconds: 15 s for a read and 30 s for the connect. Either
            // one expiring throws into the failure path.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream in = urlConnection.getInputStream();
            bis = new BufferedInputStream(in, 1024 * 5);


            // The name is checked before the output stream is opened, so a name that would escape
            // appDir, such as "../x.png", throws and no file is created.
            file = resolveInFolder(String.valueOf(activity.appDir), fileName);
            os = new FileOutputStream(file);

            byte[] data = new byte[1024 * 5];

            int byteContent = 0;

            // Each pass writes only the bytes actually read, at most 5120. For example, a
            // 12000-byte image takes three passes of 5120, 5120 and 1760 bytes before read returns
            // -1.
            while ((byteContent = bis.read(data)) != -1)
                os.write(data, 0, byteContent);

            // The output is flushed and closed before the UI block is posted, so the file is
            // complete when the scan is requested.
            os.flush();
            os.close();
            bis.close();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog and toast touch views, so this block runs on the main thread.
                    dialog.dismiss();
                    Toast.makeText(activity, "Save Success to folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                    // let the media scanner pick up the new file
                    Uri uri = Uri.fromFile(new File(activity.appDir + fileName));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    activity.sendBroadcast(intent);
                    // The charge comes after the toast and the scan request. It runs only if the
                    // download and close succeeded, because any earlier throw skips posting this
                    // block.
                    AdConfig.coins -= 50;
                    SharedPreferences sp = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // The balance is stored under "id". apply writes it asynchronously, while the
                    // static field already holds the new value.
                    editor.putInt("id", AdConfig.coins);
                    editor.apply();
                }
            });

        } catch (final Exception e) {
            // A failed download closes its streams, removes the partial file, closes the dialog
            // and says so.
            DownloadFailure.report(activity, dialog, bis, os, file, "Download failed, no coins were used");
        }
    }

    /**
     * Walks up from the target's parent and accepts the first ancestor equal to the folder. With
     * the folder "/sdcard/app/", "s.png" and "a/s.png" pass, but "../s.png" resolves to
     * "/sdcard/s.png" and throws.
     */
    private static File resolveInFolder(String folder, String name) throws IOException {
        File target = new File(folder + name).getCanonicalFile();
        File dir = new File(folder.isEmpty() ? "." : folder).getCanonicalFile();
        // With no separator between folder and name, "/sdcard/app" plus "s.png" becomes
        // "/sdcard/apps.png", so the ancestor to match moves up to "/sdcard".
        if (!folder.isEmpty() && !folder.endsWith(File.separator) && !name.startsWith(File.separator)) {
            dir = dir.getParentFile();
        }
        // The loop begins at the parent, so a name that resolves to the folder itself, such as an
        // empty name, throws.
        for (File p = target.getParentFile(); p != null; p = p.getParentFile()) {
            if (p.equals(dir)) {
                return target;
            }
        }
        throw new IOException("File name leaves the target folder: " + name);
    }
}
