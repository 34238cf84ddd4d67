/*
 * Volley success listener for the list screen. It closes the progress dialog and parses the
 * response's "More" array into MoreItem objects added to the activity's moreItems list. It then
 * builds a new MoreAdapter over that list and attaches it to the activity's RecyclerView.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.solvero.skincraft.ui.ListMoreActivity;

import model.MoreItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.list.MoreAdapter;
import com.android.volley.Response;

public final class MoreLoadCallback implements Response.Listener<String> {
    public final ListMoreActivity activity;
    public final ProgressDialog dialog;
    public MoreLoadCallback(ListMoreActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        dialog.dismiss();
        try {
            // A body that is not a JSON object or has no "More" array throws here. A missing id,
            // title, image or link key also jumps to the catch, which keeps items already added
            // but sets no new adapter.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("More");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MoreItem moreItem = new MoreItem(jsonObject.getInt("id"), jsonObject.getString("title"), jsonObject.getString("image"), jsonObject.getString("link"));
                activity.moreItems.add(moreItem);
            }
            activity.adapter = new MoreAdapter(activity, activity.moreItems);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
