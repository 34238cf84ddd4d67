/*
 * Volley success callback that parses the body into MapItem objects and appends them to
 * activity.maps. The MapListCachedAdapter is created and attached even when parsing throws, so the
 * list then shows only what it already held.
 */
package f5;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.solvero.skincraft.ui.newui.ListMapActivityNew;

import model.MapItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.skins.MapListCachedAdapter;

/**
 * Online path of the new maps list: closes the loading dialog, fills the activity's maps from the
 * "Maps" array and sets a MapListCachedAdapter over them.
 */
public final class MapResponseListener implements Response.Listener<String> {
    public final ListMapActivityNew activity;
    public final ProgressDialog dialog;

    public MapResponseListener(ListMapActivityNew activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            // Appends rather than replaces, so entries from an earlier response stay in front.
            activity.maps.addAll(parse(response));
        } catch (JSONException e) {
            // A body that is not JSON or has no "Maps" array adds nothing; the exception text is
            // toasted.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
        // Rebuilt over the whole list each time, replacing the activity's earlier adapter.
        activity.adapter = new MapListCachedAdapter(activity, activity.maps);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    /**
     * Reads the "Maps" array. An entry lacking its id or a field is left out and the others are
     * kept; a body without the array throws.
     */
    public static ArrayList<MapItem> parse(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("Maps");
        ArrayList<MapItem> maps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                // Required to be readable as an int but otherwise unused; an entry without it is
                // skipped.
                obj.getInt("id");
                MapItem item = new MapItem();
                item.title = obj.getString("name_map");
                item.zipUrl = obj.getString("map_url");
                item.viewUrl = obj.getString("view_map");
                item.description = obj.getString("des_map");
                maps.add(item);
            } catch (JSONException e) {
                // a bad entry is skipped
            }
        }
        // Holds the valid entries in array order, possibly none when every entry was skipped.
        return maps;
    }
}
