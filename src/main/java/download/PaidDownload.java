/*
 * A Runnable meant for a worker thread. run resolves folder/fileName through inFolder, streams the
 * url with fetch, then posts the charge, balance save, dialog dismissal, media-scan broadcast and
 * the done hook to the UI thread. Subclasses only choose the folder, name and cost, and may
 * override done. Any exception from resolving or downloading goes to the failure branch, so the
 * balance changes only after a complete file is written.
 */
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
import java.net.URL;
import java.net.URLConnection;

/**
 * What the new detail screens' download and install tasks share: on a worker thread, fetch url
 * into folder/fileName; then, on the UI thread, charge cost coins, store the balance under
 * "Settings"/"id", dismiss the dialog and let the media scanner index the file. A failure closes
 * the dialog and leaves the coins as they were.
 */
public class PaidDownload implements Runnable {
    public final Activity activity;
    public final String url;
    public final File folder;
    public final String fileName;
    public final ProgressDialog dialog;
    /**
     * Subtracted from AdConfig.coins on success. For example, 150 coins and a cost of 100 leave 50
     * stored under "id".
     */
    public final int cost;

    /**
     * Protected, so only subclasses choose the folder and the cost.
     */
    protected PaidDownload(Activity activity, String url, File folder, String fileName, ProgressDialog dialog, int cost) {
        this.activity = activity;
        this.url = url;
        this.folder = folder;
        this.fileName = fileName;
        this.dialog = dialog;
        this.cost = cost;
    }

    /**
     * Runs on the UI thread after the charge.
     */
    protected void done(File file) {
    }

    @Override
    public final void run() {
        try {
            // Resolved before any network access, so a refused name fails without opening a
            // connection.
            final File file = inFolder();
            fetch(file);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every task's success branch runs on the UI thread, so two downloads that
                    // finish together subtract one after the other, not at the same moment.
                    AdConfig.coins -= cost;
                    activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("id", AdConfig.coins).apply();
                    dialog.dismiss();
                    // Asks the media scanner to index the new file so other apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    activity.sendBroadcast(intent);
                    done(file);
                }
            });
        } catch (Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Toast.makeText(activity, "Download failed, no coins were used", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * folder/fileName, refusing a name that leaves the folder (such as "/../x").
     */
    private File inFolder() throws IOException {
        // getCanonicalFile resolves "..", so the check sees the real location. With folder /a,
        // "../b" becomes /b, whose parent is not /a, and is refused. "x/y.png" is refused too,
        // because its parent is /a/x.
        File target = new File(folder, fileName).getCanonicalFile();
        if (!folder.getCanonicalFile().equals(target.getParentFile())) {
            throw new IOException("File name leaves the target folder: " + fileName);
        }
        return target;
    }

    /**
     * Streams url into file: 30 s to connect, 15 s between reads. A partial file is removed.
     */
    private void fetch(File file) throws IOException {
        // openConnection does not connect yet; getInputStream below does, which is why the
        // timeouts are set first.
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(15000);
        try (InputStream in = new BufferedInputStream(connection.getInputStream());
             FileOutputStream out = new FileOutputStream(file)) {
            // 5 KB reads. read may return fewer bytes, so only count bytes are written each time.
            byte[] data = new byte[1024 * 5];
            int count;
            while ((count = in.read(data)) != -1) {
                out.write(data, 0, count);
            }
        } catch (IOException e) {
            // Removes the partial or empty file, then rethrows so run reaches its failure branch.
            file.delete();
            throw e;
        }
    }
}
