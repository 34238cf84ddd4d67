/*
 * Opens the skins, addons and maps list screens against ContentServer's stub JSON, or offline so
 * the asset is used. It checks adapter counts, search filtering and the static fields a tapped row
 * fills before its detail screen starts. Online screens create their adapter only after the reply,
 * so each test waits on list.adapter before counting rows. Two tests put a replacement
 * skin_craft.json in server.bodies to see how a bad entry, and a body without the expected list,
 * are handled.
 */
package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.haf.boxyboomodmcpe.R;

import common.AddonDetails;
import config.AdRevenueListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The three new list screens, online and from the asset, their filters and taps. */
@RunWith(RobolectricTestRunner.class)
public class ListsNewTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        ContentServer.prepare();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    String next() {
        // Takes the next started activity off the application's queue, so each launch is seen only
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void skinsOnlineFilterBothWaysAndTapTheFilteredSkin() {
        ListSkinsctivityNew list = Robolectric.buildActivity(ListSkinsctivityNew.class).setup().get();
        ContentServer.waitFor(() -> list.adapter != null);
        // The loading dialog must be closed once the adapter exists.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.adapter.getItemCount());
        ((EditText) list.findViewById(R.id.edt_search_text)).setText("KNIGHT");
        // "KNIGHT" in capitals still matches one skin, so the text-box filter ignores case.
        assertEquals(1, list.adapter.getItemCount());
        ContentServer.tapRow(list.recyclerView, 0);
        assertEquals(DetailSkinActivityNew.class.getName(), next());
        assertEquals("Red Knight", AdRevenueListener.skinName);
        // The tapped row's URL carries this run's server base, so the JSON's links were rewritten
        // before parsing.
        assertEquals(server.base + "skins/red_knight.png", AdRevenueListener.skinUrl);
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // A query of only spaces restores all three rows, and "alex" narrows them to one, so the
        // toolbar SearchView filters the same list as the text box.
        search.setQuery("  ", false);
        assertEquals(3, list.adapter.getItemCount());
        search.setQuery("alex", false);
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void addonsFromTheAssetOffline() {
        // Called before the activity is built, so the screen sees no network from the start.
        ContentServer.offline();
        ListAddonsActivityNew list = Robolectric.buildActivity(ListAddonsActivityNew.class).setup().get();
        // No wait is needed, because the offline list is ready as soon as setup returns.
        assertEquals(3, list.adapter.getItemCount());
        ((EditText) list.findViewById(R.id.edt_search_text)).setText("mobs");
        assertEquals(1, list.adapter.getItemCount());
        ContentServer.tapRow(list.recyclerView, 0);
        assertEquals(DetailAddonsActivityNew.class.getName(), next());
        assertEquals("Friendly Mobs", AddonDetails.addonTitle);
        ((EditText) list.findViewById(R.id.edt_search_text)).setText("");
        // Clearing the text brings back all three addons.
        assertEquals(3, list.adapter.getItemCount());
    }

    @Test
    public void mapsOnline() {
        ListMapActivityNew list = Robolectric.buildActivity(ListMapActivityNew.class).setup().get();
        ContentServer.waitFor(() -> list.adapter != null);
        assertEquals(3, list.adapter.getItemCount());
        ((EditText) list.findViewById(R.id.edt_search_text)).setText("castle");
        // The filtered count is not checked; tapping row 0 must still open Castle World.
        ContentServer.tapRow(list.recyclerView, 0);
        assertEquals(DetailMapsActivityNew.class.getName(), next());
        assertEquals("Castle World", AdRevenueListener.mapTitle);
        assertEquals(server.base + "maps/castleworld.zip", AdRevenueListener.mapDownloadUrl);
    }

    @Test
    public void aBadEntryIsLeftOutAndTheRestShow() {
        // The middle entry has a string id and lacks the URL fields. Only it is dropped, leaving A
        // and C.
        server.bodies.put("skin_craft.json", "{\"Skin\": [{\"id\": 1, \"name_skin\": \"A\", \"skin_url\": \"u\", \"view_skin\": \"v\"},"
                + " {\"id\": \"x\", \"name_skin\": \"B\"}, {\"id\": 3, \"name_skin\": \"C\", \"skin_url\": \"u\", \"view_skin\": \"v\"}]}");
        ListSkinsctivityNew list = Robolectric.buildActivity(ListSkinsctivityNew.class).setup().get();
        ContentServer.waitFor(() -> list.adapter != null);
        assertEquals(2, list.adapter.getItemCount());
        // Index 1 holding C shows the remaining entries keep their order.
        assertEquals("C", list.skins.get(1).name);
    }

    @Test
    public void aBodyWithoutTheListShowsAnEmptyListAndTheError() {
        // A top-level array has no map list to read.
        server.bodies.put("skin_craft.json", "[]");
        ListMapActivityNew list = Robolectric.buildActivity(ListMapActivityNew.class).setup().get();
        ContentServer.waitFor(() -> list.adapter != null);
        assertEquals(0, list.adapter.getItemCount());
        // The toast mentioning JSON reports the parse failure, while the adapter is still created,
        // empty.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("JSON"));
        ((EditText) list.findViewById(R.id.edt_search_text)).setText("castle");
        // Idling runs any posted filter result before the count is checked, and filtering the
        // empty list keeps it empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.adapter.getItemCount());
    }
}
