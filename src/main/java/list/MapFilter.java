/*
 * Rebuilds the static MapAdapter.visibleMaps from the static MapAdapter.maps on each call, then
 * tells the held adapter to redraw. Both lists are shared statics, so every MapAdapter sees the
 * same filtered result.
 */
package list;

import app.list.MapAdapter;

import model.MapItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the maps a MapAdapter shows (MapAdapter.visibleMaps, which DetailMapsActivity indexes)
 * to those whose title contains the text, ignoring case. The full list stays in maps; "" shows it
 * all again.
 */
public final class MapFilter {
    public final MapAdapter adapter;

    public MapFilter(MapAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Typing before the list has loaded leaves nothing to filter.
        if (adapter == null) {
            return;
        }
        // Trimmed and lowercased with Locale.ROOT: " CAVE " becomes "cave" and matches the title
        // "Deep Cave".
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<MapItem> shown = new ArrayList<>();
        for (MapItem item : MapAdapter.maps) {
            // Titles that are null never match, even for an empty query, which is why that case
            // uses maps itself below.
            if (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        // An empty query makes visibleMaps the same list object as maps, not a copy.
        MapAdapter.visibleMaps = query.isEmpty() ? MapAdapter.maps : shown;
        adapter.notifyDataSetChanged();
    }
}
