/*
 * Covers MainActivityOld, RewardActivity and ListMoreActivity with a live ContentServer and 30
 * starting coins. The main cards must start their screens, share and rate must send the right
 * intents, the update snackbar's RESTART must complete the update, and back must ask before
 * exiting. The reward paths must add exactly 100 per ad however often the screen resumes. The
 * more-apps grid must open each row's link both online and offline. The static helpers from
 * DetailsOldTest and ListsOldTest handle dialogs, coins and started intents.
 */
package com.solvero.skincraft.ui.old;

import static com.solvero.skincraft.ui.old.DetailsOldTest.click;
import static com.solvero.skincraft.ui.old.DetailsOldTest.setCoins;
import static com.solvero.skincraft.ui.old.DetailsOldTest.storedCoins;
import static com.solvero.skincraft.ui.old.DetailsOldTest.title;
import static com.solvero.skincraft.ui.old.ListsOldTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.play.core.install.model.InstallStatus;
import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.ListMoreActivity;
import com.solvero.skincraft.ui.newui.ContentServer;

import config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import n2.RewardAdHelper;

/** The old main screen, the reward screen and the more-apps grid. */
@RunWith(RobolectricTestRunner.class)
public class MainOldTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        ContentServer.prepare();
        // 30 makes every credit easy to trace: 30 + 100 = 130, then 130 + 100 = 230.
        setCoins(30);
        // The rewarded flag is cleared so each test decides for itself whether an ad has paid out.
        RewardAdHelper.rewarded = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainCardsShareExitRateAndUpdate() {
        MainActivityOld main = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        assertEquals("30", main.coinsView.getText().toString());
        // cards[i] must start screens[i]. next checks the class of each start in order.
        int[] cards = {R.id.cd_more, R.id.cd_skin, R.id.cd_adds, R.id.cd_map};
        Class<?>[] screens = {ListMoreActivity.class, ListSkinsActivity.class, ListAddonsActivity.class, ListMapActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            next(screens[i]);
        }
        main.findViewById(R.id.cd_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the details query carrying the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.haf.boxyboomodmcpe"));

        // reportDownloaded moves the update manager to the downloaded state, which makes the
        // screen show a snackbar with RESTART.
        main.appUpdateManager.reportDownloaded();
        idle();
        TextView restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        restart.performClick();
        // An UNKNOWN install status afterwards shows that RESTART completed the update on the
        // manager.
        assertEquals(InstallStatus.UNKNOWN, main.appUpdateManager.getAppUpdateInfo().getResult().installStatus());

        // Back opens an Exit App dialog. The negative button keeps the screen, and the positive
        // button finishes it.
        main.onBackPressed();
        assertEquals("Exit App", title());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());

        // A new instance is needed because the first one is finishing. Rate opens a view intent
        // and finishes this screen too.
        MainActivityOld again = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        again.findViewById(R.id.cd_rate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineReloadStartsTheMainScreenAgain() {
        ContentServer.offline();
        MainActivityOld main = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        // Offline, the main screen shows Bad Connection. Its negative button starts
        // MainActivityOld again and finishes the current one.
        assertEquals("Bad Connection", title());
        click(DialogInterface.BUTTON_NEGATIVE);
        next(MainActivityOld.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rewardsCardVideoAddsOneHundredOnceAndLeadsToTheRewardScreen() {
        ActivityController<MainActivityOld> controller = Robolectric.buildActivity(MainActivityOld.class).setup();
        MainActivityOld main = controller.get();
        main.findViewById(R.id.layRewards).performClick();
        assertEquals("Gets Coins", title());
        // The positive button of Gets Coins shows the video. It is pressed twice on purpose, to
        // check that the second press does not add a second reward.
        click(DialogInterface.BUTTON_POSITIVE);
        main.findViewById(R.id.layRewards).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(RewardAdHelper.rewarded);
        // Two resume cycles still give only one credit: 30 + 100 = 130, in both the view and
        // storage.
        controller.pause().resume();
        controller.pause().resume();
        assertEquals("130", main.coinsView.getText().toString());
        assertEquals(130, storedCoins());
        main.findViewById(R.id.layRewards).performClick();
        // The neutral button of the same dialog leads to RewardActivity instead.
        click(DialogInterface.BUTTON_NEUTRAL);
        next(RewardActivity.class);
    }

    @Test
    public void rewardScreenGetCoinAddsOneHundredOnce() {
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class).setup();
        RewardActivity reward = controller.get();
        assertEquals("30", reward.coinsText.getText().toString());
        idle();
        reward.findViewById(R.id.imgHover4).performClick();
        // Two resume cycles after one GETCOIN press still give 30 + 100 = 130, so the credit is
        // applied once.
        controller.pause().resume();
        controller.pause().resume();
        assertEquals("130", reward.coinsText.getText().toString());
        assertEquals(130, storedCoins());

        // With the network set to "ALIEN-V", a new reward screen adds another 100 after a single
        // resume: 130 + 100 = 230.
        AdConfig.adNetwork = "ALIEN-V";
        controller = Robolectric.buildActivity(RewardActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.imgHover4).performClick();
        controller.pause().resume();
        assertEquals("230", controller.get().coinsText.getText().toString());
    }

    @Test
    public void moreAppsOnlineAndOfflineOpenTheirLinks() {
        ListMoreActivity more = Robolectric.buildActivity(ListMoreActivity.class).setup().get();
        // The grid's adapter is created only after the response arrives, so the test waits for it
        // before counting rows.
        ContentServer.waitFor(() -> more.adapter != null);
        assertEquals(3, more.adapter.getItemCount());
        ContentServer.tapRow(more.recyclerView, 1);
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Online rows open links built on server.base. Row 1 carries the #addons fragment.
        assertEquals(server.base + "more.html#addons", open.getDataString());

        ContentServer.offline();
        ListMoreActivity offline = Robolectric.buildActivity(ListMoreActivity.class).setup().get();
        ContentServer.tapRow(offline.recyclerView, 2);
        // Offline rows use a fixed address that does not follow server.base. No dialog may be left
        // showing.
        assertEquals("http://localhost:8080/more.html#skins", shadowOf(offline).getNextStartedActivity().getDataString());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
