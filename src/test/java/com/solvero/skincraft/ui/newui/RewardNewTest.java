package com.solvero.skincraft.ui.newui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.haf.boxyboomodmcpe.R;

import config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J11: GETCOIN shows the configured network's rewarded ad and the coins shown rise by 100. */
@RunWith(RobolectricTestRunner.class)
public class RewardNewTest {
    @Test
    public void getCoinAddsHundred() {
        ContentServer.prepare();
        AdConfig.coins = 30;
        ActivityController<RewardActivityNew> screen = Robolectric.buildActivity(RewardActivityNew.class).setup();
        screen.get().findViewById(R.id.imgHover4).performClick();
        screen.pause().resume();
        ContentServer.waitFor(() -> AdConfig.coins == 130);
        assertEquals("130", ((TextView) screen.get().findViewById(R.id.txtCoins)).getText().toString().trim());
        assertEquals(130, RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).getInt("id", 0));
    }
}
