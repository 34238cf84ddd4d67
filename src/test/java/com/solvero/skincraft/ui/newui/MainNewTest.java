/*
 * Runs MainActivityNew under Robolectric after ContentServer.offline and prepare. It checks that
 * the banner container gets a child, that the three cards swap the fragment in frameFragment, and
 * that the maps and skins See all links and OPENCOIN each start their own screen. A second test
 * sets storage mode "2" with write permission granted and expects startup to ask for a document
 * tree. Started activities are read from the application shadow one at a time, so the order of the
 * clicks and the reads must match.
 */
package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;

import c5.AddonsFragment;
import c5.MapsFragment;
import c5.SkinsFragment;
import config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The new main screen, its three tabs, banner, "See all" links and OPENCOIN. */
@RunWith(RobolectricTestRunner.class)
public class MainNewTest {

    /**
     * Idles the main looper first so that the transaction from the last card click is committed.
     * Without that, findFragmentById could still return the tab that was shown before.
     */
    Fragment tab(MainActivityNew main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frameFragment);
    }

    /**
     * Removes one intent from the application's record of started activities, so each call
     * consumes exactly one start. With nothing started, getNextStartedActivity returns null and
     * getComponent throws.
     */
    String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsListTheAssetAndLeadToListsAndReward() {
        ContentServer.offline();
        ContentServer.prepare();
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        assertTrue(((ViewGroup) main.findViewById(R.id.layAds)).getChildCount() > 0);
        // The first slot is filled before any click, so it holds the tab shown at startup. The
        // other two are filled after the Addons and Maps clicks.
        Fragment[] tabs = {tab(main), null, null};
        main.cardAddons.performClick();
        tabs[1] = tab(main);
        main.cardMaps.performClick();
        tabs[2] = tab(main);
        assertTrue(tabs[0] instanceof SkinsFragment);
        assertTrue(tabs[1] instanceof AddonsFragment);
        assertTrue(tabs[2] instanceof MapsFragment);
        // Three rows are expected from the content prepared above. The skins tab below is held to
        // the same count.
        assertEquals(3, ((RecyclerView) tabs[2].getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tabs[2].getView().findViewById(R.id.txtSeeAll).performClick();
        assertEquals(ListMapActivityNew.class.getName(), next());
        // Going back to skins creates a fresh fragment, so its view is read again instead of
        // reusing tabs[0].
        main.cardSkins.performClick();
        Fragment skins = tab(main);
        assertEquals(3, ((RecyclerView) skins.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        skins.getView().findViewById(R.id.txtSeeAll).performClick();
        assertEquals(ListSkinsctivityNew.class.getName(), next());
        // OPENCOIN is called directly with a null view rather than through a click.
        main.OPENCOIN(null);
        assertEquals(RewardActivityNew.class.getName(), next());
    }

    @Test
    public void storageModeTwoAsksForTheFolder() {
        ContentServer.offline();
        ContentServer.prepare();
        // These AdConfig values are set before the activity is built because its startup is what
        // reacts to them.
        AdConfig.storageMode = "2";
        AdConfig.storageTarget = "Android/data/com.mojang.minecraftpe";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Only the for-result queue is read here, so a plain startActivity would not satisfy this
        // check.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.getAction());
        assertEquals(17326, asked.requestCode);
    }
}
