/*
 * Stateless button handler that dismisses the dialog it belongs to, whatever button was pressed.
 */
package app.download;

import android.content.DialogInterface;

/**
 * "Close" of the map's Install Success dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
