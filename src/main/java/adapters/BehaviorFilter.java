/*
 * Filters a BehaviorAdapter's addons by title as the user types. filter trims and lowercases the
 * query, scans the static full list, swaps the static visible list, then asks the adapter to
 * redraw.
 */
package adapters;

import app.list.BehaviorAdapter;

import model.AddonItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the addons a BehaviorAdapter shows (BehaviorAdapter.visibleBehaviors, which
 * DetailBehaviorActivity indexes) to those whose title contains the text, ignoring case. The full
 * list stays in behaviors; "" shows it all again.
 */
public final class BehaviorFilter {
    public final BehaviorAdapter adapter;

    public BehaviorFilter(BehaviorAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Typing before the list has loaded leaves nothing to filter.
        if (adapter == null) {
            return;
        }
        String query = text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<AddonItem> shown = new ArrayList<>();
        for (AddonItem item : BehaviorAdapter.behaviors) {
            if (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        // An empty query puts back the full list object itself, not the copy. So a blank or
        // all-space query shows every addon again, even those whose title is null.
        BehaviorAdapter.visibleBehaviors = query.isEmpty() ? BehaviorAdapter.behaviors : shown;
        adapter.notifyDataSetChanged();
    }
}
