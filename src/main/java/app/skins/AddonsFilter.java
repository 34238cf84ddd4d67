/*
 * Filters AddonListAdapter's addons by title as the user types. It swaps the static visible list
 * between the full list and a fresh filtered copy, then redraws.
 */
package app.skins;

import model.AddonItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the addons an AddonListAdapter shows (visibleAddons) to those whose name contains the
 * text, ignoring case. The full list stays in addonList; "" shows it all again.
 */
public final class AddonsFilter {
    public final AddonListAdapter adapter;

    public AddonsFilter(AddonListAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Typing before the list has loaded leaves nothing to filter.
        if (adapter == null) {
            return;
        }
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<AddonItem> shown = new ArrayList<>();
        for (AddonItem item : AddonListAdapter.addonList) {
            if (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        // The field is static, so every AddonListAdapter sees the new list. An empty query
        // restores the full list object, including addons whose title is null.
        AddonListAdapter.visibleAddons = query.isEmpty() ? AddonListAdapter.addonList : shown;
        adapter.notifyDataSetChanged();
    }
}
