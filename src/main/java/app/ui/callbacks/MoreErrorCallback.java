/*
 * Volley error listener for the list screen's request: it closes the progress dialog and shows a
 * short toast with the error text.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.solvero.skincraft.ui.ListMoreActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoreErrorCallback implements Response.ErrorListener {
    public final ListMoreActivity activity;
    public final ProgressDialog dialog;

    public MoreErrorCallback(ListMoreActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissing first means the spinner does not stay up after a failed request.
        dialog.dismiss();
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
