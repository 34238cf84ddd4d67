/*
 * Volley error callback for the skins list request: it dismisses the loading dialog, then toasts
 * the error's string form.
 */
package f5;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvero.skincraft.ui.newui.ListSkinsctivityNew;

/**
 * Reports a failed skins request with a short toast.
 */
public final class SkinErrorListener implements Response.ErrorListener {
    public final ListSkinsctivityNew activity;
    public final ProgressDialog dialog;

    public SkinErrorListener(ListSkinsctivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        // No adapter is set here, and the toast shows the error directly after the word Error.
        Toast.makeText(activity, "Error" + error, Toast.LENGTH_SHORT).show();
    }
}
