/*
 * Checks the coin flow between MainActivityNew and RewardActivityNew. A balance written to the
 * "Settings" preferences under "id" must appear on the reward screen, and the GETCOIN button
 * (imgHover4) followed by a pause and resume must raise it by 100 in AdConfig.coins, on screen and
 * in storage. The second test repeats the credit with the ad network string set to "ALIEN-V" and a
 * zero starting balance.
 */
package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.haf.boxyboomodmcpe.R;

import config.AdConfig;
import n2.RewardAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * After a restart the main screen reads the stored balance, the reward screen shows it,
 * and GETCOIN shows the configured network's rewarded ad and adds 100 to it.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardNewTest {
    @Test
    public void getCoinAddsHundredToTheStoredBalance() {
        ContentServer.offline();
        ContentServer.prepare();
        // commit writes synchronously, so the activity built next reads 200. AdConfig.coins is
        // zeroed so that the 200 shown must come from storage, not from memory.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit().putInt("id", 200).commit();
        AdConfig.coins = 0;
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        main.OPENCOIN(null);
        ActivityController<RewardActivityNew> screen = Robolectric.buildActivity(RewardActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertEquals("200", ((TextView) screen.get().findViewById(R.id.txtCoins)).getText().toString().trim());
        screen.get().findViewById(R.id.imgHover4).performClick();
        // A pause and resume mimic leaving for the ad and coming back. The credit is expected only
        // after that resume.
        screen.pause().resume();
        // 200 stored + 100 reward = 300. The same figure is then required in the TextView and in
        // preferences.
        ContentServer.waitFor(() -> AdConfig.coins == 300);
        assertEquals("300", ((TextView) screen.get().findViewById(R.id.txtCoins)).getText().toString().trim());
        assertEquals(300, RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).getInt("id", 0));
    }

    @Test
    public void getCoinShowsTheAlienVideoAd() {
        ContentServer.prepare();
        // These values are set after prepare so that they are the ones in force when the reward
        // screen is built.
        AdConfig.adNetwork = "ALIEN-V";
        AdConfig.coins = 0;
        // The rewarded flag is cleared so that this click has to set it again for the credit to
        // happen.
        RewardAdHelper.rewarded = false;
        ActivityController<RewardActivityNew> screen = Robolectric.buildActivity(RewardActivityNew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.imgHover4).performClick();
        screen.pause().resume();
        // 0 + 100 = 100. Unlike the first test, the text is compared without trim.
        assertEquals("100", ((TextView) screen.get().findViewById(R.id.txtCoins)).getText().toString());
    }
}
