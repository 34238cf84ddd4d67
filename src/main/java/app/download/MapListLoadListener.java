/*
 * Fills the map list screen from a successful response. The response string is parsed as a JSON
 * object, and its "Maps" array is walked in order. Four string fields per entry become one
 * MapItem, which is appended to the activity's mapList. A new MapAdapter over that list is then
 * set on the RecyclerView. Any JSON error stops the walk and is shown in a long toast.
 */
package app.download;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import app.list.MapAdapter;
import com.solvero.skincraft.ui.old.ListMapActivity;

import model.MapItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapListLoadListener implements Response.Listener<String> {
    public final ListMapActivity activity;
    public final ProgressDialog dialog;

    public MapListLoadListener(ListMapActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        // The dialog is closed before parsing, so it goes away even if the response is malformed.
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray dataArray = json.getJSONArray("Maps");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject obj = dataArray.getJSONObject(i);

                // an entry without an id fails the whole list
                obj.getInt("id");
                String name_map = obj.getString("name_map");
                String map_url = obj.getString("map_url");
                String img_map = obj.getString("view_map");
                String des_map = obj.getString("des_map");

                MapItem mapItem = new MapItem(name_map, map_url, img_map, des_map);
                // The list is not cleared first, so a repeated response appends after the existing
                // items. If an entry fails, the items read before it remain in the list, but no
                // adapter is set.
                activity.mapList.add(mapItem);
            }
            // This is reached only after every entry parsed. An empty "Maps" array still produces
            // an adapter, over whatever mapList already holds.
            activity.mapAdapter = new MapAdapter(activity, activity.mapList);
            activity.recyclerView.setAdapter(activity.mapAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
