/*
 * Closes the DialogBuilder it is attached to, without finishing the screen or starting anything.
 */
package listeners;

import android.app.Activity;

import dialog.DialogBuilder;

/**
 * The install-success dialog's Close button: closes the dialog and stays on the screen.
 */
public final class InstallSuccessListener implements DialogBuilder.ButtonClickListener {
    public final Activity activity;

    public InstallSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog) {
        dialog.dismiss();
    }
}
