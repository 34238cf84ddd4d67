/*
 * Dialog button handler that only dismisses its dialog. It keeps no state, so one instance can
 * serve any dialog.
 */
package app.download;

import android.content.DialogInterface;

/**
 * "Close" of MainActivityOld's Bad Connection dialog: closes the dialog and leaves the screen as it is.
 */
public final class BadConnectionCloseListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
