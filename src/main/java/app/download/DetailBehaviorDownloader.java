package app.download;

import config.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.solvero.skincraft.ui.old.DetailBehaviorActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Streams the file at url into the behavior packs folder, then charges 100 coins and asks the
 * media scanner to index it. If anything throws, coins stay unchanged, the dialog is dismissed
 * and a toast says so.
 */
public final class DetailBehaviorDownloader implements Runnable {
    public final DetailBehaviorActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog dialog;

    public DetailBehaviorDownloader(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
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


            // A name that resolves outside the folder throws here, before any file is created.
            file = resolveInFolder(String.valueOf(activity.behaviorPacksFolder), fileName);
            os = new FileOutputStream(file);

            // 5 KB chunks (5120 bytes), the same size as the input buffer.
            byte[] data = new byte[1024 * 5];

            int byteContent = 0;

            // read returns -1 only at end of stream, and the last read is usually partial, so only
            // byteContent bytes are written.
            while ((byteContent = bis.read(data)) != -1)
                os.write(data, 0, byteContent);

            os.flush();
            os.close();
            bis.close();

            // Coins are charged only after the whole file is written. The dialog, preferences and
            // broadcast are handled on the UI thread.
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
                    dialog.dismiss();
                    // let the media scanner pick up the new file
                    Uri uri = Uri.fromFile(new File(activity.behaviorPacksFolder + fileName));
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
     * Returns folder + name in canonical form, or throws if it lands outside the folder. With
     * folder "/a/b/" and name "../x", the target "/a/x" has no ancestor "/a/b", so this throws.
     */
    static File resolveInFolder(String folder, String name) throws IOException {
        File target = new File(folder + name).getCanonicalFile();
        File dir = new File(folder.isEmpty() ? "." : folder).getCanonicalFile();
        // Without a trailing separator the name is joined onto the last segment ("/a/b" + "c" =
        // "/a/bc"), so the allowed parent is "/a".
        if (!folder.isEmpty() && !folder.endsWith(File.separator) && !name.startsWith(File.separator)) {
            dir = dir.getParentFile();
        }
        for (File p = target.getParentFile(); p != null; p = p.getParentFile()) {
            if (p.equals(dir)) {
                return target;
            }
        }
        throw new IOException("File name leaves the target folder: " + name);
    }
}
