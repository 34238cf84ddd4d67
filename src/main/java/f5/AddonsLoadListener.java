/*
 * Volley success callback that turns the response body into AddonItem objects with parse and
 * appends them to activity.addons. The adapter is built and attached whether or not parsing
 * succeeded. A bad body therefore still leaves an adapter over whatever the list already held.
 */
package f5;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.solvero.skincraft.ui.newui.ListAddonsActivityNew;

import model.AddonItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.skins.AddonListAdapter;

/**
 * Online path of the new addons list: closes the loading dialog, fills the activity's addons from
 * the "Addons" array and sets an AddonListAdapter over them.
 */
public final class AddonsLoadListener implements Response.Listener<String> {
    public final ListAddonsActivityNew activity;
    public final ProgressDialog dialog;

    public AddonsLoadListener(ListAddonsActivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            // addAll appends, so a repeated response adds its entries after the earlier ones
            // instead of replacing them.
            activity.addons.addAll(parse(response));
        } catch (JSONException e) {
            // Reached when the body is not JSON or lacks the array; nothing is added and the
            // exception text is shown.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
        // A new adapter over the whole list replaces any earlier one on every response.
        activity.adapter = new AddonListAdapter(activity, activity.addons);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    /**
     * Reads the "Addons" array. An entry lacking its id or a field is left out and the others are
     * kept; a body without the array throws.
     */
    public static ArrayList<AddonItem> parse(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Addons");
        ArrayList<AddonItem> addons = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject value = array.getJSONObject(i);
                // Read only to require a numeric id; the value is thrown away. An entry whose id
                // is "abc" fails here and is skipped.
                value.getInt("id");
                AddonItem item = new AddonItem();
                item.title = value.getString("name_add");
                item.zipUrl = value.getString("add_url");
                item.addBUrl = value.getString("addB_url");
                item.addRUrl = value.getString("addR_url");
                item.viewAdd = value.getString("view_add");
                item.description = value.getString("des_add");
                addons.add(item);
            } catch (JSONException e) {
                // a bad entry is skipped
            }
        }
        // Keeps the array's order, and skipped entries leave no gaps, so list positions do not
        // match array indexes once an entry is dropped.
        return addons;
    }
}
