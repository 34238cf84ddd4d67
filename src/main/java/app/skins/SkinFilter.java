/*
 * Filters SkinListAdapter's skins by name as the user types. It swaps the static shown list
 * between the full list and a fresh filtered copy, then redraws.
 */
package app.skins;

import model.SkinItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the skins a SkinListAdapter shows to those whose name contains the text, ignoring case.
 * The full list stays in initialSkinItems; "" shows it all again.
 */
public final class SkinFilter {
    public final SkinListAdapter adapter;

    public SkinFilter(SkinListAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Typing before the list has loaded leaves nothing to filter.
        if (adapter == null) {
            return;
        }
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<SkinItem> shown = new ArrayList<>();
        for (SkinItem item : SkinListAdapter.initialSkinItems) {
            if (item.name != null && item.name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        // Each call filters the full list again rather than the last result, so deleting
        // characters widens the match. An empty query brings back the full list object.
        SkinListAdapter.skinItems = query.isEmpty() ? SkinListAdapter.initialSkinItems : shown;
        adapter.notifyDataSetChanged();
    }
}
