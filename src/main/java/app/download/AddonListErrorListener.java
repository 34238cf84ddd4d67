/*
 * Handles a failed addon list request by closing the progress dialog that was passed in and
 * showing a short toast with the error text.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.solvero.skincraft.ui.old.ListAddonsActivity;


public final class AddonListErrorListener implements Response.ErrorListener {
    public final ListAddonsActivity activity;
    public final ProgressDialog dialog;

    public AddonListErrorListener(ListAddonsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        // The toast reads "Error" followed directly by the error's toString, with no space between
        // them.
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
