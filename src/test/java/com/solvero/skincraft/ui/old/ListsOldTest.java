/*
 * Drives the old list screens for skins, add-ons and maps, either from the server or offline from
 * the asset. Typing into edt_search_text filters the rows, and a tap then starts the detail screen
 * for the item shown. The checks make sure the detail screen shows the tapped title and resolves
 * the tapped item's URL or index. next and type are static so that DetailsOldTest and MainOldTest
 * can reuse them.
 */
package com.solvero.skincraft.ui.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.list.BehaviorAdapter;
import app.list.MapAdapter;
import app.list.SkinAdapter;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old list screens, online and from the asset, their filters and the tapped index. */
@RunWith(RobolectricTestRunner.class)
public class ListsOldTest {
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

    /**
     * Checks the class of the next started activity and returns the intent so the caller can build
     * that screen from it. Each call consumes one recorded start.
     */
    static Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Setting the text fires the screen's search listener. The filtered counts are then checked at
     * once, with no idling.
     */
    static void type(android.app.Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_search_text)).setText(text);
    }

    @Test
    public void skinsOnlineFilteredTapOpensTheTappedSkin() {
        ListSkinsActivity list = Robolectric.buildActivity(ListSkinsActivity.class).setup().get();
        // Online lists create their adapter only after the response arrives, so the test waits for
        // it.
        ContentServer.waitFor(() -> list.skinAdapter != null);
        assertEquals(3, list.skinAdapter.getItemCount());
        type(list, "knight");
        assertEquals(1, list.skinAdapter.getItemCount());
        // Row 0 of the filtered list is Red Knight, so the tap must follow the filtered rows, not
        // the full list.
        ContentServer.tapRow(list.recyclerView, 0);
        Intent intent = next(DetailSkinActivity.class);
        DetailSkinActivity detail = Robolectric.buildActivity(DetailSkinActivity.class, intent).setup().get();
        assertEquals("Red Knight", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        // skinIndex is looked up in the static SkinAdapter.skins, so it must index that list
        // rather than repeat the filtered row number.
        assertEquals(server.base + "skins/red_knight.png", SkinAdapter.skins.get(detail.skinIndex).url);
        // A single space brings back all three rows, just as empty text does.
        type(list, " ");
        assertEquals(3, list.skinAdapter.getItemCount());
    }

    @Test
    public void addonsOfflineFilteredTapOpensTheTappedAddon() {
        ContentServer.offline();
        ListAddonsActivity list = Robolectric.buildActivity(ListAddonsActivity.class).setup().get();
        assertEquals(3, list.adapter.getItemCount());
        // Matching ignores case: "MOBS" keeps Friendly Mobs.
        type(list, "MOBS");
        assertEquals(1, list.adapter.getItemCount());
        ContentServer.tapRow(list.recyclerView, 0);
        DetailBehaviorActivity detail = Robolectric.buildActivity(DetailBehaviorActivity.class, next(DetailBehaviorActivity.class)).setup().get();
        // position is 0, the tapped row in the one-row filtered list.
        assertEquals(0, detail.position);
        assertEquals("Friendly Mobs", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        type(list, "");
        // Clearing the text refills the static visibleBehaviors with all three.
        assertEquals(3, BehaviorAdapter.visibleBehaviors.size());
    }

    @Test
    public void mapsOnlineFilteredTapOpensTheTappedMap() {
        ListMapActivity list = Robolectric.buildActivity(ListMapActivity.class).setup().get();
        ContentServer.waitFor(() -> list.mapAdapter != null);
        type(list, "castle");
        assertEquals(1, list.mapAdapter.getItemCount());
        ContentServer.tapRow(list.recyclerView, 0);
        DetailMapsActivity detail = Robolectric.buildActivity(DetailMapsActivity.class, next(DetailMapsActivity.class)).setup().get();
        assertEquals("Castle World", ((TextView) detail.findViewById(R.id.txt_judul)).getText().toString());
        // The detail screen receives the tapped map's download URL under server.base.
        assertEquals(server.base + "maps/castleworld.zip", detail.downloadUrl);
        // Filtering changes only what is shown, and the static MapAdapter.maps still holds all
        // three.
        assertEquals(3, MapAdapter.maps.size());
    }

    @Test
    public void typingBeforeTheListHasLoadedIsHarmless() {
        // An empty JSON object leaves no list to load, so skinAdapter is still null when the user
        // types. Filtering then must neither throw nor create an adapter.
        server.bodies.put("skin_craft.json", "{}");
        ListSkinsActivity list = Robolectric.buildActivity(ListSkinsActivity.class).setup().get();
        type(list, "knight");
        assertEquals(null, list.skinAdapter);
    }
}
