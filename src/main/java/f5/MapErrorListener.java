package f5;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvero.skincraft.ui.newui.ListMapActivityNew;

/**
 * Reports a failed maps request with a short toast.
 */
public final class MapErrorListener implements Response.ErrorListener {
    public final ListMapActivityNew activity;

    public MapErrorListener(ListMapActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Error" + error, Toast.LENGTH_SHORT).show();
    }
}
