/*
 * Shared failure path of the download runnables in this package. The cleanup runs on the calling
 * thread, while the dialog and toast are posted to the UI thread.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What a failed download of this package does: closes its streams, removes the partial file,
 * then, on the UI thread, dismisses the dialog and shows message. The coins stay unchanged.
 */
final class DownloadFailure {
    private DownloadFailure() {
    }

    static void report(final Activity activity, final ProgressDialog dialog, InputStream in,
            OutputStream out, File file, final String message) {
        try {
            // The partial file is removed only when its output stream exists, so a failure before
            // the file was opened deletes nothing. The output is closed before the delete.
            if (out != null) {
                out.close();
                file.delete();
            }
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
        // report may be called from a download thread, but dismissing the dialog and showing a
        // toast must happen on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
