package app.ui.callbacks;

import android.widget.Toast;

import com.solvero.skincraft.ui.SplashActivity;

import util.TextBuilder;
import network.HttpRequests;
import network.NetworkError;

public final class SplashErrorCallback implements HttpRequests.ErrorListener {
    public final SplashActivity activity;
    public SplashErrorCallback(SplashActivity droid) {
        this.activity = droid;
    }

    @Override
    public final void onError(NetworkError error) {
        // Navigation starts before the toast so a failed request still moves the splash on.
        activity.startDelayedNavigation();
        Toast.makeText(activity, TextBuilder.builderOf("Error").append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
