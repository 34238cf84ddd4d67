/*
 * Turns a successful addon list response into AddonItem entries and shows them. The response is
 * parsed as a JSON object, and its "Addons" array is walked in order. Each entry's six string
 * fields become one AddonItem, which is appended to the activity's addons list. A new
 * BehaviorAdapter over that list is then set on the activity's RecyclerView. Any JSON error stops
 * the walk and shows its text in a long toast instead.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import app.list.BehaviorAdapter;
import com.solvero.skincraft.ui.old.ListAddonsActivity;

import model.AddonItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddonListLoadListener implements Response.Listener<String> {
    public final ListAddonsActivity activity;
    public final ProgressDialog dialog;

    public AddonListLoadListener(ListAddonsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes even when the response turns out to
        // be malformed.
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray dataArray = json.getJSONArray("Addons");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject obj = dataArray.getJSONObject(i);

                // an entry without an id fails the whole list
                obj.getInt("id");
                String nameAdd = obj.getString("name_add");
                String urlAdd = obj.getString("add_url");
                String urlAddB = obj.getString("addB_url");
                String urlAddR = obj.getString("addR_url");
                String imgAdd = obj.getString("view_add");
                String desAdd = obj.getString("des_add");

                AddonItem addonItem = new AddonItem(nameAdd, urlAdd, urlAddB, urlAddR, imgAdd, desAdd);
                // Items are appended without clearing the list, so a second response adds its
                // entries after the existing ones. If a JSON error occurs partway through, the
                // entries read before it stay in the list, but no adapter is set.
                activity.addons.add(addonItem);
            }
            activity.adapter = new BehaviorAdapter(activity, activity.addons);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
