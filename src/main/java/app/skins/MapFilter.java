/*
 * Filters MapListCachedAdapter's maps by title as the user types. It swaps the static shown list
 * between the full list and a fresh filtered copy, then redraws.
 */
package app.skins;

import model.MapItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the maps a MapListCachedAdapter shows (mapItems) to those whose name contains the text,
 * ignoring case. The full list stays in mapItemsPrimary; "" shows it all again.
 */
public final class MapFilter {
    public final MapListCachedAdapter adapter;

    public MapFilter(MapListCachedAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Typing before the list has loaded leaves nothing to filter.
        if (adapter == null) {
            return;
        }
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<MapItem> shown = new ArrayList<>();
        for (MapItem item : MapListCachedAdapter.mapItemsPrimary) {
            // A null title never matches a non-empty query. For example, the query " Sky " becomes
            // "sky" and keeps a map titled "Skyblock Island".
            if (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        MapListCachedAdapter.mapItems = query.isEmpty() ? MapListCachedAdapter.mapItemsPrimary : shown;
        adapter.notifyDataSetChanged();
    }
}
