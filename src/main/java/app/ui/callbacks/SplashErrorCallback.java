/*
 * Volley error listener for the splash screen: a failed request still starts the delayed
 * navigation so the app moves on, and a short toast shows the error text.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.solvero.skincraft.ui.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashErrorCallback implements Response.ErrorListener {
    public final SplashActivity activity;
    public SplashErrorCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.startDelayedNavigation();
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
