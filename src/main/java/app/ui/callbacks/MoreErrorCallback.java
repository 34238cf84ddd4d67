package app.ui.callbacks;

import android.widget.Toast;

import com.solvero.skincraft.ui.ListMoreActivity;

import common.TextBuilder;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MoreErrorCallback implements Response.ErrorListener {
    public final ListMoreActivity activity;

    public MoreErrorCallback(ListMoreActivity droid) {
        this.activity = droid;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Builds the toast text from "Error" and the error's string, using the activity as
        // context.
        Toast.makeText(activity, TextBuilder.builderOf("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
