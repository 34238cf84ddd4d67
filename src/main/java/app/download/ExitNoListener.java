/*
 * Button handler that cancels its dialog, so a cancel listener set on that dialog also runs;
 * nothing else happens.
 */
package app.download;

import android.content.DialogInterface;

/**
 * "No" of the Exit App dialog: closes the dialog and stays.
 */
public final class ExitNoListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
