/*
 * Skins tab: a three-column grid filled through SkinResponseListener.parse into a SkinAdapter,
 * whose "See all" opens ListSkinsctivityNew.
 */
package c5;

import com.solvero.skincraft.ui.newui.ListSkinsctivityNew;

import org.json.JSONException;

import app.skins.SkinAdapter;
import f5.SkinResponseListener;

/**
 * Skins tab of the new main screen.
 */
public class SkinsFragment extends ContentFragment {
    @Override
    public int columns() {
        return 3;
    }

    @Override
    public Class<?> listScreen() {
        return ListSkinsctivityNew.class;
    }

    @Override
    public void show(String json) throws JSONException {
        // Reached only through display while the fragment is attached, so requireActivity does not
        // throw here.
        recyclerView.setAdapter(new SkinAdapter(requireActivity(), SkinResponseListener.parse(json)));
    }
}
