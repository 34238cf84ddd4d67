/*
 * Callback from the ad library whose single method a() hands control back to the splash screen by
 * starting its delayed navigation.
 */
package app.ui.callbacks;

import com.aliendroid.alienads.AlienOpenAds;
import com.solvero.skincraft.ui.SplashActivity;

public final class SplashAdCallback implements AlienOpenAds.b_2 {
    public final SplashActivity activity;
    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.startDelayedNavigation();
    }
}
