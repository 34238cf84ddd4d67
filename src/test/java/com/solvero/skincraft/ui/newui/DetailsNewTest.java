/*
 * Runs the new skin, addon and map detail screens against the local ContentServer, then checks
 * coins, files, dialogs and media scans after download and install. setUp starts the server and
 * fills the static fields the screens read their item from, each pointing into stubs/content.
 * coins writes both AdConfig.coins and the stored "Settings" preference so the two start in step.
 * charged waits for the in-memory count to reach a value and then requires the stored copy to
 * match. Install tests lower SDK_INT to 29, where files land in the Minecraft folders, and
 * tearDown sets it back to 35 so later tests are unaffected.
 */
package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.haf.boxyboomodmcpe.R;

import common.AddonDetails;
import config.AdConfig;
import config.AdRevenueListener;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The new detail screens' downloads and installs, the coin threshold and a failed download. */
@RunWith(RobolectricTestRunner.class)
public class DetailsNewTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        ContentServer.prepare();
        AdRevenueListener.skinName = "Blue Steve";
        AdRevenueListener.skinUrl = server.base + "skins/steve_blue.png";
        AdRevenueListener.mapTitle = "Forest World";
        AdRevenueListener.mapDownloadUrl = server.base + "maps/forestworld.zip";
        AddonDetails.addonTitle = "Better Tools";
        AddonDetails.zipUrl = server.base + "addons/tools_addon.zip";
        AddonDetails.mcpackUrl = server.base + "addons/tools_behavior.mcpack";
        AddonDetails.webUrl = server.base + "more.html";
    }

    @After
    public void tearDown() {
        server.stop();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    static void coins(int coins) {
        AdConfig.coins = coins;
        // commit writes synchronously, so the value is on disk before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("id", coins).commit();
    }

    static int stored() {
        // -1 stands for a missing entry, so a test fails instead of reading a default that looks
        // like a balance.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).getInt("id", -1);
    }

    static void charged(int left) {
        // Waits on the in-memory count, which changes only after the download finishes on another
        // thread, and then checks the stored copy.
        ContentServer.waitFor(() -> AdConfig.coins == left);
        assertEquals(left, stored());
    }

    static TextView dialogView(int id) {
        // Reaches only the most recent dialog; views of earlier dialogs are not found this way.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static boolean scanned(File file) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // A file counts as scanned only if a media-scan broadcast was sent for exactly its path.
        return sent.stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && i.getData().getPath().equals(file.getPath()));
    }

    @Test
    public void skinDownloadSavesThePngAndCharges50() {
        // 120 coins minus the 50 a skin download costs leaves 70.
        coins(120);
        DetailSkinActivityNew detail = Robolectric.buildActivity(DetailSkinActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        // The dialog is captured right after the click, while the progress dialog is the latest,
        // so the later isShowing check refers to it.
        Dialog progress = ShadowDialog.getLatestDialog();
        charged(70);
        File png = new File(detail.appFolder, "Blue Steve.png");
        // Matching the stub's length shows the whole file was written.
        assertEquals(new File("stubs/content/skins/steve_blue.png").length(), png.length());
        assertFalse(progress.isShowing());
        assertTrue(scanned(png));
    }

    @Test
    public void skinInstallBelowSdk30WritesCustomPngAndOffersMinecraft() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // 50 coins, exactly the price, is enough, and the install leaves 0.
        coins(50);
        DetailSkinActivityNew detail = Robolectric.buildActivity(DetailSkinActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_install).performClick();
        charged(0);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe/custom.png").isFile());
        assertEquals(detail.getString(R.string.install_succes), dialogView(R.id.dialog_title).getText().toString());
        // With no Minecraft package present, the negative button gives the not-installed toast and
        // the screen finishes.
        dialogView(R.id.dialog_negative).performClick();
        assertEquals("Minecraft app is not installed.", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void belowTheThresholdTheNoCoinsDialogLeadsToTheReward() {
        // 49 is one below the 50 price, so no download starts and the no-coins dialog shows
        // instead.
        coins(49);
        DetailSkinActivityNew detail = Robolectric.buildActivity(DetailSkinActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        assertEquals(detail.getString(R.string.no_coins), dialogView(R.id.dialog_title).getText().toString());
        dialogView(R.id.dialog_positive).performClick();
        assertEquals(RewardActivityNew.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Neither copy of the count moves, since opening the reward screen costs nothing.
        assertEquals(49, AdConfig.coins);
        assertEquals(49, stored());
    }

    @Test
    public void aFailedDownloadLeavesTheCoinsAsTheyWere() {
        coins(100);
        // No stub and no bodies entry exist for this path, so the server answers 404.
        AdRevenueListener.skinUrl = server.base + "skins/missing.png";
        DetailSkinActivityNew detail = Robolectric.buildActivity(DetailSkinActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closing is the only sign that the failed download has ended.
        ContentServer.waitFor(() -> !progress.isShowing());
        assertEquals(100, AdConfig.coins);
        assertEquals(100, stored());
        // No partial file is left behind under the skin's name.
        assertFalse(new File(detail.appFolder, "Blue Steve.png").exists());
    }

    @Test
    public void addonZipDownloadThenMcpackInstallBelowSdk30() {
        coins(200);
        DetailAddonsActivityNew detail = Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        // An addon download costs 100, so 200 becomes 100.
        charged(100);
        assertTrue(scanned(new File(detail.appFolder, "Better Tools.zip")));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // A fresh activity is built so the lowered SDK_INT is in force from creation on.
        detail = Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_install).performClick();
        charged(0);
        File pack = new File(detail.behaviorPacksDir, "Better Tools.mcpack");
        // The two-dot name "Better Tools..mcpack" is the exact name the test expects for the
        // second pack.
        File second = new File(detail.resourcePacksDir, "Better Tools..mcpack");
        // The second file may still be arriving after the charge, so the test waits for it before
        // comparing the first pack's size.
        ContentServer.waitFor(second::isFile);
        assertEquals(new File("stubs/content/addons/tools_behavior.mcpack").length(), pack.length());
    }

    @Test
    public void mapDownloadTwiceAndInstallBelowSdk30() {
        coins(300);
        DetailMapsActivityNew detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_download).performClick();
        charged(200);
        assertTrue(new File(detail.zipDir, "Forest World.zip").isFile());
        assertEquals(detail.getString(R.string.download_succes), dialogView(R.id.dialog_title).getText().toString());
        detail.findViewById(R.id.tb_download).performClick();
        // Downloading the same map again charges again: 200 becomes 100.
        charged(100);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // screen keeps this activity, so the final check is on the one whose dialog was answered.
        Activity screen = detail = Robolectric.buildActivity(DetailMapsActivityNew.class).setup().get();
        detail.findViewById(R.id.tb_install).performClick();
        charged(0);
        File level = new File(detail.extractDir, "level.dat");
        // Waiting for level.dat to reach 16 bytes, not merely to exist, avoids checking it
        // mid-write.
        ContentServer.waitFor(() -> level.length() == 16);
        assertEquals(detail.getString(R.string.install_succes), dialogView(R.id.dialog_title).getText().toString());
        // Unlike the skin install, the positive button only closes the dialog and the screen stays
        // open.
        dialogView(R.id.dialog_positive).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
