/*
 * Exercises the old detail screens for skins, add-ons and maps against a live ContentServer. Each
 * test opens a list, taps a row and builds the detail screen from the started intent. It then
 * presses download or install and waits for coins, files or dialogs to change. The checks cover
 * where the files land byte for byte, that coins leave memory and storage together once per
 * action, and that failures, cut-short streams and names that escape their folder write nothing
 * and charge nothing. Some tests force Build.VERSION.SDK_INT to 29, and tearDown restores it from
 * the value captured at construction.
 */
package com.solvero.skincraft.ui.old;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DetailBehaviorDownloader;
import app.download.DetailBehaviorSaver;
import app.download.DetailMapSaver;
import app.download.DetailSkinInstaller;
import app.download.DetailSkinSaver;
import app.download.SecondMcpackDownloadRunnable;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.ContentServer;

import config.AdConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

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

/** The old detail screens save and install their files and charge their coins once. */
@RunWith(RobolectricTestRunner.class)
public class DetailsOldTest {
    ContentServer server;
    /**
     * Captured when the test instance is created, so tearDown can restore it after tests that
     * force 29.
     */
    int sdk = Build.VERSION.SDK_INT;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        ContentServer.prepare();
        // Every test starts at 150. Costs seen below are 50 for a skin action and 100 for an
        // add-on or map action: 150 - 50 = 100, or 150 - 100 = 50.
        setCoins(150);
    }

    @After
    public void tearDown() {
        // The SDK level is a static field, so it is restored here or it would carry over into
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        server.stop();
    }

    /**
     * Keeps AdConfig.coins and the stored "id" value equal, since the screens start from these and
     * the assertions check both.
     */
    static void setCoins(int coins) {
        AdConfig.coins = coins;
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("id", coins).commit();
    }

    static int storedCoins() {
        // Uses -1 as the default so that a missing key cannot pass for a zero or positive balance.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", -1);
    }

    /** Opens the list online, taps row i and starts the detail screen it asks for. */
    static <T extends Activity> T open(Class<? extends Activity> listClass, Class<T> detail, int i) {
        // List rows are loaded over the network, so the adapter is awaited before the tap. The
        // detail screen is then built from the intent that ListsOldTest.next has checked is for
        // the expected class.
        Activity list = Robolectric.buildActivity(listClass).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        ContentServer.waitFor(() -> rv.getAdapter() != null);
        ContentServer.tapRow(rv, i);
        return Robolectric.buildActivity(detail, ListsOldTest.next(detail)).setup().get();
    }

    static byte[] content(String path) throws Exception {
        // Paths are resolved against the working directory of the test run. These bytes are what
        // the server serves, so files on disk must equal them exactly.
        return Files.readAllBytes(new File("stubs/content", path).toPath());
    }

    static String title() {
        // Reads appcompat's alertTitle, so this works only when the latest dialog is an appcompat
        // AlertDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so that the button's handler and anything it posts have run before the
     * next assertion.
     */
    static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skinIsSavedThenInstalledAsCustomPngAndOpenSaysMinecraftIsMissing() throws Exception {
        // The download takes 50: 150 - 50 = 100.
        DetailSkinActivity detail = open(ListSkinsActivity.class, DetailSkinActivity.class, 0);
        detail.findViewById(R.id.tb_download).performClick();
        ContentServer.waitFor(() -> AdConfig.coins == 100);
        assertArrayEquals(content("skins/steve_blue.png"), Files.readAllBytes(new File(detail.appDir, "Blue Steve.png").toPath()));
        assertEquals(100, storedCoins());

        // With SDK 29 forced, the skin screen picks games/com.mojang/minecraftpe under external
        // storage as mcpeDir, which the assertion below pins.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        detail = open(ListSkinsActivity.class, DetailSkinActivity.class, 2);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe"), detail.mcpeDir);
        detail.findViewById(R.id.tb_install).performClick();
        // The install takes another 50 from the balance that carries over from the download: 100 -
        // 50 = 50.
        ContentServer.waitFor(() -> AdConfig.coins == 50);
        assertArrayEquals(content("skins/red_knight.png"), Files.readAllBytes(new File(detail.mcpeDir, "custom.png").toPath()));
        // Confirming the dialog tries to open the game, which is absent here, so a toast says so
        // and the screen finishes.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Minecraft app is not installed.", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addonInstallWritesBothMcpacksChargesOnceAndOffersToOpen() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailBehaviorActivity detail = open(ListAddonsActivity.class, DetailBehaviorActivity.class, 0);
        detail.findViewById(R.id.tb_install).performClick();
        File behavior = new File(detail.behaviorPacksFolder, "Better Tools.mcpack");
        // The resource pack's file name has two dots before the extension, and the test depends on
        // that exact name.
        File resource = new File(detail.resourcePacksFolder, "Better Tools..mcpack");
        // Two downloads run, so the test waits on the coin value, the second file's full length
        // and the success dialog together before comparing bytes.
        ContentServer.waitFor(() -> AdConfig.coins == 50 && resource.length() == 334 && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertArrayEquals(content("addons/tools_behavior.mcpack"), Files.readAllBytes(behavior.toPath()));
        assertArrayEquals(content("addons/tools_resource.mcpack"), Files.readAllBytes(resource.toPath()));
        assertTrue(detail.resourcePacksFolder.getPath().endsWith("games/com.mojang/resource_packs"));
        // Both packs are charged once, as one 100-coin action: 150 - 100 = 50.
        assertEquals(50, storedCoins());
        assertEquals("Install Success!!", title());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addonZipIsSavedAndTooFewCoinsAskForMore() throws Exception {
        DetailBehaviorActivity detail = open(ListAddonsActivity.class, DetailBehaviorActivity.class, 1);
        detail.findViewById(R.id.tb_download).performClick();
        ContentServer.waitFor(() -> AdConfig.coins == 50);
        assertArrayEquals(content("addons/tools_addon.zip"), Files.readAllBytes(new File(detail.appFolder, "Friendly Mobs.zip").toPath()));
        detail.findViewById(R.id.tb_download).performClick();
        // The first download left 50 coins, fewer than the 100 it took, so a No coins dialog
        // appears instead of a second download.
        assertEquals("No coins", title());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
        // The positive button finishes the list screen as well, reached through the static
        // ListAddonsActivity.instance.
        assertTrue(ListAddonsActivity.instance.isFinishing());
        // Still 50, so the refused download charged nothing.
        assertEquals(50, AdConfig.coins);
    }

    @Test
    public void mapInstallUnzipsIntoTheWorldsFolder() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailMapsActivity detail = open(ListMapActivity.class, DetailMapsActivity.class, 1);
        detail.findViewById(R.id.tb_install).performClick();
        File world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/Castle World");
        // Unzipping ends when levelname.txt reaches its full length and the progress dialog
        // closes.
        ContentServer.waitFor(() -> new File(world, "levelname.txt").length() == 13 && !detail.progressDialog.isShowing());
        try (ZipFile zip = new ZipFile("stubs/content/maps/castleworld.zip")) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // Each entry's size from the zip sizes its buffer. readFully throws if the stream
                // ends early, so a truncated entry fails the test.
                byte[] expected = new byte[(int) entry.getSize()];
                new DataInputStream(zip.getInputStream(entry)).readFully(expected);
                assertArrayEquals(expected, Files.readAllBytes(new File(world, entry.getName()).toPath()));
            }
        }
        // The map install takes 100: 150 - 100 = 50.
        assertEquals(50, AdConfig.coins);
        assertEquals(50, storedCoins());
        assertEquals("Install Success!!", title());
    }

    @Test
    public void mapZipIsSavedOnAndroid11() throws Exception {
        DetailMapsActivity detail = open(ListMapActivity.class, DetailMapsActivity.class, 0);
        detail.findViewById(R.id.tb_download).performClick();
        ContentServer.waitFor(() -> AdConfig.coins == 50);
        assertArrayEquals(content("maps/forestworld.zip"), Files.readAllBytes(new File(detail.appFolder, "Forest World.zip").toPath()));
        // The temporary zip at zipPath is removed after saving, so only the copy in appFolder
        // remains.
        assertFalse(new File(detail.zipPath).exists());
    }

    @Test
    public void saversRefuseNamesThatLeaveTheirFolder() throws Exception {
        DetailSkinActivity skin = open(ListSkinsActivity.class, DetailSkinActivity.class, 0);
        ProgressDialog dialog = new ProgressDialog(skin);
        dialog.show();
        String url = server.base + "skins/steve_blue.png";
        // "/../evil.png" and "/../../evil.png" would resolve one and two levels above appDir.
        // Neither file may appear, the dialog must close and no coins may be taken.
        new DetailSkinSaver(skin, url, "/../evil.png", dialog).run();
        new DetailSkinSaver(skin, url, "/../../evil.png", dialog).run();
        assertFalse(new File(skin.appDir.getParentFile(), "evil.png").exists());
        assertFalse(new File(skin.appDir.getParentFile().getParentFile(), "evil.png").exists());
        assertFalse(dialog.isShowing());
        assertEquals(150, AdConfig.coins);
        DetailBehaviorActivity addon = open(ListAddonsActivity.class, DetailBehaviorActivity.class, 0);
        // The same check with the add-on saver, one level above appFolder.
        new DetailBehaviorSaver(addon, url, "/../evil.zip", dialog).run();
        assertFalse(new File(addon.appFolder.getParentFile(), "evil.zip").exists());
        assertEquals(150, storedCoins());
    }

    @Test
    public void aMapThatFailsToDownloadOrUnzipChargesNothingAndSaysSo() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailMapsActivity detail = open(ListMapActivity.class, DetailMapsActivity.class, 2);
        // Pointing the map at a PNG lets the download succeed but makes unzipping fail. Each
        // failure shows its own toast, and neither changes the 150 coins.
        detail.downloadUrl = server.base + "skins/steve_blue.png";
        detail.findViewById(R.id.tb_install).performClick();
        ContentServer.waitFor(() -> "Install failed, no coins were used".equals(ShadowToast.getTextOfLatestToast()));
        // A missing path makes the download itself fail, which gives the second of the two
        // messages.
        detail.downloadUrl = server.base + "maps/missing.zip";
        detail.findViewById(R.id.tb_install).performClick();
        ContentServer.waitFor(() -> "Download failed, no coins were used".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.progressDialog.isShowing());
        assertEquals(150, AdConfig.coins);
        assertEquals(150, storedCoins());
    }

    @Test
    public void downloadsCutShortCloseTheDialogRemoveThePartFileAndChargeNothing() throws Exception {
        // Passing 0 to sendResponseHeaders gives a chunked body. The handler sends 6000 zero bytes
        // and then throws, so the client's stream breaks partway through.
        server.server.createContext("/cut", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[6000]);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
        String url = server.base + "cut";
        DetailSkinActivity skin = open(ListSkinsActivity.class, DetailSkinActivity.class, 0);
        DetailBehaviorActivity addon = open(ListAddonsActivity.class, DetailBehaviorActivity.class, 0);
        DetailMapsActivity map = open(ListMapActivity.class, DetailMapsActivity.class, 0);
        // The target folders are created first so that each runnable gets as far as writing its
        // file before the stream breaks.
        skin.mcpeDir.mkdirs();
        addon.behaviorPacksFolder.mkdirs();
        addon.resourcePacksFolder.mkdirs();
        Runnable[] downloads = {
                new DetailSkinSaver(skin, url, "/cut.png", new ProgressDialog(skin)),
                new DetailSkinInstaller(skin, url, new ProgressDialog(skin)),
                new DetailBehaviorSaver(addon, url, "/cut.zip", new ProgressDialog(addon)),
                new DetailBehaviorDownloader(addon, url, "/cut.mcpack", new ProgressDialog(addon)),
                new SecondMcpackDownloadRunnable(addon, url, "/cut.mcpack", new ProgressDialog(addon)),
                new DetailMapSaver(map, url, "/cut.zip", new ProgressDialog(map))};
        // parts[i] is the file that downloads[i] would write, so both arrays must keep the same
        // order.
        File[] parts = {new File(skin.appDir, "cut.png"), new File(skin.mcpeDir, "custom.png"), new File(addon.appFolder, "cut.zip"),
                new File(addon.behaviorPacksFolder, "cut.mcpack"), new File(addon.resourcePacksFolder, "cut.mcpack"), new File(map.appFolder, "cut.zip")};
        for (int i = 0; i < downloads.length; i++) {
            // Each runnable keeps its ProgressDialog in a field named dialog. It is read
            // reflectively so that it can be shown before run.
            ProgressDialog dialog = (ProgressDialog) ReflectionHelpers.getField(downloads[i], "dialog");
            dialog.show();
            // Toasts are reset for each runnable so the assertion reads this runnable's message,
            // not an earlier one.
            ShadowToast.reset();
            // run is called on the test thread, so every step, including the cleanup, finishes
            // before the checks.
            downloads[i].run();
            idle();
            assertFalse(dialog.isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed"));
            assertFalse(parts[i].exists());
        }
        // After six failed downloads the balance is still the 150 from setUp.
        assertEquals(150, AdConfig.coins);
        assertEquals(150, storedCoins());
    }

    @Test
    public void unzipRefusesAnEntryOutsideTheWorldFolder() throws Exception {
        DetailMapsActivity detail = open(ListMapActivity.class, DetailMapsActivity.class, 0);
        // The zip is written to a temporary directory so that an entry escaping the world folder
        // can be looked for one level up.
        File dir = Files.createTempDirectory("map").toFile();
        File zip = new File(dir, "bad.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Joined to the world folder dir/worlds/Bad, this name would resolve to
            // dir/worlds/evil.txt.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write(1);
        }
        detail.zipPath = zip.getPath();
        File world = new File(dir, "worlds/Bad");
        // UnzipTask is an inner class, so it is created through the activity. Its doInBackground
        // is called directly and must return false.
        assertFalse(detail.new UnzipTask().doInBackground(zip.getPath(), world.getPath()));
        assertFalse(new File(dir, "worlds/evil.txt").exists());
    }
}
