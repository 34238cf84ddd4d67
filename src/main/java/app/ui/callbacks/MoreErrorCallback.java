package app.ui.callbacks;

import android.widget.Toast;

import com.solvero.skincraft.ui.ListMoreActivity;

import util.TextBuilder;
import network.HttpRequests;
import network.NetworkError;

public final class MoreErrorCallback implements HttpRequests.ErrorListener {
    public final ListMoreActivity activity;

    public MoreErrorCallback(ListMoreActivity droid) {
        this.activity = droid;
    }

    @Override
    public final void onError(NetworkError error) {
        // Builds the toast text from "Error" and the error's string, using the activity as
        // context.
        Toast.makeText(activity, TextBuilder.builderOf("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
