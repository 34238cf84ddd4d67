package app.download;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.solvero.skincraft.ui.old.ListSkinsActivity;

import common.TextBuilder;

/**
 * Reports a failed skin list request with a short toast, as AddonListErrorListener does.
 */
public final class SkinErrorListener implements Response.ErrorListener {
    public final ListSkinsActivity activity;

    public SkinErrorListener(ListSkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, TextBuilder.of("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
