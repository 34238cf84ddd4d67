package app.download;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.solvero.skincraft.ui.old.ListAddonsActivity;

import common.TextBuilder;

/**
 * Reports a failed addon list request with a short toast. Nothing is retried or cleared here.
 */
public final class AddonListErrorListener implements Response.ErrorListener {
    public final ListAddonsActivity activity;

    public AddonListErrorListener(ListAddonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, TextBuilder.of("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
