/*
 * Filters SkinAdapter's skins by name as the user types. It swaps the static visible list between
 * the full list and a fresh filtered copy, then redraws.
 */
package app.list;

import model.SkinItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the skins a SkinAdapter shows (SkinAdapter.skins, which DetailSkinActivity indexes) to
 * those whose name contains the text, ignoring case. The full list stays in allSkins; "" shows it
 * all again.
 */
public final class SkinFilter {
    public final SkinAdapter adapter;

    public SkinFilter(SkinAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Typing before the list has loaded leaves nothing to filter.
        if (adapter == null) {
            return;
        }
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<SkinItem> shown = new ArrayList<>();
        for (SkinItem item : SkinAdapter.allSkins) {
            // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
            // device language. For example, the query " TEV " becomes "tev" and keeps a skin named
            // "Steve".
            if (item.name != null && item.name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        SkinAdapter.skins = query.isEmpty() ? SkinAdapter.allSkins : shown;
        adapter.notifyDataSetChanged();
    }
}
