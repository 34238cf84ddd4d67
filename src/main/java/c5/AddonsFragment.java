/*
 * Addons tab: a three-column grid filled through AddonsLoadListener.parse into an AddonAdapter,
 * whose "See all" opens ListAddonsActivityNew.
 */
package c5;

import com.solvero.skincraft.ui.newui.ListAddonsActivityNew;

import org.json.JSONException;

import app.skins.AddonAdapter;
import f5.AddonsLoadListener;

/**
 * Addons tab of the new main screen.
 */
public class AddonsFragment extends ContentFragment {
    @Override
    public int columns() {
        return 3;
    }

    @Override
    public Class<?> listScreen() {
        return ListAddonsActivityNew.class;
    }

    @Override
    public void show(String json) throws JSONException {
        // Reached only through display while the fragment is attached, so requireActivity does not
        // throw here.
        recyclerView.setAdapter(new AddonAdapter(requireActivity(), AddonsLoadListener.parse(json)));
    }
}
