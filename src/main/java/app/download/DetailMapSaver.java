package app.download;

import config.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.old.DetailMapsActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves the map file at url into appFolder, then charges 100 coins, shows a toast with the app
 * name and asks the media scanner to index it. If anything throws, coins stay unchanged and a
 * toast replaces the dialog.
 */
public final class DetailMapSaver implements Runnable {
    public final DetailMapsActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public DetailMapSaver(DetailMapsActivity activity, String url, String fileName, ProgressDialog dialog) {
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
            // Timeouts are in milliseconds: 15 s between reads and 30 s to connect.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream in = urlConnection.getInputStream();
            bis = new BufferedInputStream(in, 1024 * 5);


            // A name that resolves outside appFolder throws IOException, which run() treats as a
            // failed download.
            file = resolveInFolder(String.valueOf(activity.appFolder), fileName);
            os = new FileOutputStream(file);

            byte[] data = new byte[1024 * 5];

            int byteContent = 0;

            while ((byteContent = bis.read(data)) != -1) os.write(data, 0, byteContent);

            // Flush and close before the UI step, so the scanner sees the complete file.
            os.flush();
            os.close();
            bis.close();

            // Coins are charged only after the whole file is written, on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdConfig.coins -= 100;
                    SharedPreferences sp = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // The balance is kept under key "id" in "Settings". apply() writes
                    // asynchronously.
                    editor.putInt("id", AdConfig.coins);
                    editor.apply();
                    Toast.makeText(activity, "Save Success to Folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // let the media scanner pick up the new file
                    Uri uri = Uri.fromFile(new File(activity.appFolder + fileName));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    activity.sendBroadcast(intent);
                }
            });

        } catch (final Exception e) {
            // A failed download closes its streams, removes the partial file, closes the dialog
            // and says so.
            DownloadFailure.report(activity, dialog, bis, os, file, "Download failed, no coins were used");
        }
    }

    /**
     * Returns folder + name in canonical form, or throws if it lands outside the folder. Example:
     * folder "/a/b/" with name "../x" gives "/a/x", which has no ancestor "/a/b".
     */
    private static File resolveInFolder(String folder, String name) throws IOException {
        File target = new File(folder + name).getCanonicalFile();
        File dir = new File(folder.isEmpty() ? "." : folder).getCanonicalFile();
        // Without a trailing separator the name is joined onto the last segment ("/a/b" + "c" =
        // "/a/bc"), so the allowed parent is "/a".
        if (!folder.isEmpty() && !folder.endsWith(File.separator) && !name.startsWith(File.separator)) {
            dir = dir.getParentFile();
        }
        // Only strict ancestors match, so a target equal to the folder itself is rejected.
        for (File p = target.getParentFile(); p != null; p = p.getParentFile()) {
            if (p.equals(dir)) {
                return target;
            }
        }
        throw new IOException("File name leaves the target folder: " + name);
    }
}
