/*
 * Volley success callback of the skin list. Each entry of the array becomes a SkinItem appended to
 * the screen's list, and only then is the list bound to the RecyclerView.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import app.list.SkinAdapter;
import com.solvero.skincraft.ui.old.ListSkinsActivity;

import model.SkinItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Online path of ListSkinsActivity: parses the "Skin" array of the response into
 * activity.skinList and installs a new SkinAdapter over that list, as AddonListLoadListener does
 * for the addons.
 */
public final class SkinSuccessListener implements Response.Listener<String> {
    public final ListSkinsActivity activity;
    public final ProgressDialog dialog;

    public SkinSuccessListener(ListSkinsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing, so malformed JSON still closes it.
        dialog.dismiss();
        try {
            // The response must be an object holding a "Skin" array; otherwise the constructor or
            // getJSONArray throws and the catch shows the error.
            JSONArray dataArray = new JSONObject(response).getJSONArray("Skin");
            // A missing or wrongly typed key stops the loop and no adapter is set, as offline.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject obj = dataArray.getJSONObject(i);
                obj.getInt("id");
                SkinItem skinItem = new SkinItem();
                skinItem.name = obj.getString("name_skin");
                skinItem.url = obj.getString("skin_url");
                skinItem.viewUrl = obj.getString("view_skin");
                // Items are appended, not replaced, so skinList keeps whatever it already held.
                // Entries parsed before a failing one also remain in it.
                activity.skinList.add(skinItem);
            }
            // Built only after the whole array has parsed. The adapter wraps the same list object
            // the screen holds.
            activity.skinAdapter = new SkinAdapter(activity, activity.skinList);
            activity.recyclerView.setAdapter(activity.skinAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // Volley hands responses to the main thread, so the toast can be shown here directly.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
