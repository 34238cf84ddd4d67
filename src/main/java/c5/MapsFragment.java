/*
 * Maps tab: a two-column grid filled through MapResponseListener.parse into a MapListAdapter,
 * whose "See all" opens ListMapActivityNew.
 */
package c5;

import com.solvero.skincraft.ui.newui.ListMapActivityNew;

import org.json.JSONException;

import app.skins.MapListAdapter;
import f5.MapResponseListener;

/**
 * Maps tab of the new main screen.
 */
public class MapsFragment extends ContentFragment {
    @Override
    public int columns() {
        return 2;
    }

    @Override
    public Class<?> listScreen() {
        return ListMapActivityNew.class;
    }

    @Override
    public void show(String json) throws JSONException {
        // Reached only through display while the fragment is attached, so requireActivity does not
        // throw here.
        recyclerView.setAdapter(new MapListAdapter(requireActivity(), MapResponseListener.parse(json)));
    }
}
