package download;

import config.AdConfig;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * The steps the new detail screens' download and install tasks share: fetch a file, then charge
 * its coins on the UI thread, or on failure close the dialog and leave the coins as they were.
 */
public final class PaidDownload {

    /**
     * Returns folder/name, refusing a name that leaves the folder (such as "/../x").
     */
    public static File inFolder(File folder, String name) throws IOException {
        File dir = folder.getCanonicalFile();
        File target = new File(folder, name).getCanonicalFile();
        if (!dir.equals(target.getParentFile())) {
            throw new IOException("File name leaves the target folder: " + name);
        }
        return target;
    }

    /**
     * Streams url into file: 30 s to connect, 15 s between reads. A partial file is removed.
     */
    public static void fetch(String url, File file) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(15000);
        try (InputStream in = new BufferedInputStream(connection.getInputStream());
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] data = new byte[1024 * 5];
            int count;
            while ((count = in.read(data)) != -1) {
                out.write(data, 0, count);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
    }

    /**
     * UI thread: takes cost coins, stores the balance under "Settings"/"id", dismisses the dialog
     * and lets the media scanner index the file.
     */
    public static void charge(Activity activity, int cost, ProgressDialog dialog, File file) {
        AdConfig.coins -= cost;
        activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("id", AdConfig.coins).apply();
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        activity.sendBroadcast(intent);
    }

    /**
     * Called from the worker thread after a failure: closes the dialog and says so.
     */
    public static void fail(final Activity activity, final ProgressDialog dialog) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Toast.makeText(activity, "Download failed, no coins were used", Toast.LENGTH_LONG).show();
            }
        });
    }
}
