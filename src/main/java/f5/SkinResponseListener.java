/*
 * Volley success callback that parses the body into SkinItem objects with parse and appends them
 * to activity.skins. Parsing errors only cause a toast; the method then continues and installs a
 * new SkinListAdapter over the list.
 */
package f5;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.solvero.skincraft.ui.newui.ListSkinsctivityNew;

import model.SkinItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.skins.SkinListAdapter;

/**
 * Online path of the new skins list: closes the loading dialog, fills the activity's skins from
 * the "Skin" array and sets a SkinListAdapter over them.
 */
public final class SkinResponseListener implements Response.Listener<String> {
    public final ListSkinsctivityNew activity;
    public final ProgressDialog dialog;

    public SkinResponseListener(ListSkinsctivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            // Appends to the list already in the activity, so entries from an earlier response
            // remain.
            activity.skins.addAll(parse(response));
        } catch (JSONException e) {
            // A body that is not JSON or has no "Skin" array leaves the list as it was.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
        // Set even when empty, so the search box has an adapter to filter.
        activity.adapter = new SkinListAdapter(activity, activity.skins);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    /**
     * Reads the "Skin" array of the content JSON. An entry lacking its id or a field is left out
     * and the others are kept; a body without the array throws.
     */
    public static ArrayList<SkinItem> parse(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Skin");
        ArrayList<SkinItem> skins = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                // Only checks that an id readable as an int exists; its value is not stored in
                // SkinItem.
                obj.getInt("id");
                SkinItem sk = new SkinItem();
                sk.name = obj.getString("name_skin");
                sk.url = obj.getString("skin_url");
                sk.viewUrl = obj.getString("view_skin");
                skins.add(sk);
            } catch (JSONException e) {
                // a bad entry is skipped
            }
        }
        // Valid entries in array order; empty when the array is empty or every entry failed.
        return skins;
    }
}
