/*
 * Handles a failed map list request by dismissing the progress dialog from the constructor and
 * showing a short toast with the error.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.solvero.skincraft.ui.old.ListMapActivity;


public final class MapListErrorListener implements Response.ErrorListener {
    public final ListMapActivity activity;
    public final ProgressDialog dialog;

    public MapListErrorListener(ListMapActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        // The toast text is "Error" joined directly to the error's toString, with no space between
        // them.
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
