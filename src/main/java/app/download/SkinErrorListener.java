/*
 * Volley error callback of the skin list request, holding the screen and its progress dialog.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.solvero.skincraft.ui.old.ListSkinsActivity;


/**
 * Reports a failed skin list request with a short toast, as AddonListErrorListener does.
 */
public final class SkinErrorListener implements Response.ErrorListener {
    public final ListSkinsActivity activity;
    public final ProgressDialog dialog;

    public SkinErrorListener(ListSkinsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Closing the progress dialog first gives the screen back, even though the list stays
        // empty. The error's own text follows "Error" in the toast.
        dialog.dismiss();
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
