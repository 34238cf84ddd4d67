/*
 * Runs SplashActivity against a live ContentServer and checks three outcomes. Online, it applies
 * the settings response to AdConfig and starts MainActivityNew after two seconds. When every
 * request fails, it shows an "Error" toast and still moves on to MainActivityNew. Offline, both
 * buttons of its dialog lead to MainActivityOld. Each test gets a new server in setUp, and
 * tearDown stops it.
 */
package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.solvero.skincraft.ui.SplashActivity;
import com.solvero.skincraft.ui.old.MainActivityOld;

import config.AdConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen online, with a failing request, and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        // adNetwork is blanked so the online test can tell when the settings response has been
        // applied, because the value it waits for only comes from that response.
        AdConfig.adNetwork = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void onlineLoadsSettingsAndOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Settings arrive in the background, so the test waits on adNetwork and only then reads
        // the other fields.
        ContentServer.waitFor(() -> AdConfig.adNetwork.equals("ADMOB"));
        assertEquals("APPLOVIN-M", AdConfig.backupAdNetwork);
        assertEquals("Android/data/com.mojang.minecraftpe", AdConfig.storageTarget);
        assertEquals("1", AdConfig.bannerSwitch);
        // Advances the paused main looper's clock by two seconds so that the delayed start of the
        // main screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedRequestToastsAndStillMovesOn() {
        // Removing the root context leaves the server listening but with no handler, so every
        // request gets an error response.
        server.server.removeContext("/");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The toast appears asynchronously, so the test waits for it before reading its text.
        ContentServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivityNew.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineDialogCloseAndReloadOpenOldMain() {
        ContentServer.offline();
        // Each button gets a fresh activity and dialog, since a clicked dialog and a finishing
        // activity cannot be reused. Both buttons must reach MainActivityOld.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Idles so that the button handler's startActivity and finish have run before the
            // assertions.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivityOld.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
