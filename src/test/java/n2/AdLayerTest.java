/*
 * Each test points AdConfig's static fields at a primary and a backup network, builds
 * MainActivityNew with Robolectric, then uses adIn to wait until layAds holds an ad view of the
 * expected class. The fields are read while the activity builds, so a test's own edits must come
 * before buildActivity. The shared setup puts back both networks and all four ids before every
 * test.
 */
package n2;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.ContentServer;
import com.solvero.skincraft.ui.newui.MainActivityNew;

import config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad layer through the main screen: the configured network's ad lands in layAds, and a load
 * that fails (an empty unit id) puts the backup network's ad there instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    @Before
    public void facebookBackedByMax() {
        ContentServer.offline();
        ContentServer.prepare();
        AdConfig.adNetwork = "FACEBOOK";
        AdConfig.backupAdNetwork = "APPLOVIN-M";
        AdConfig.bannerId = "fb-banner";
        AdConfig.backupBannerId = "max-banner";
        AdConfig.fallbackAdId = "fb-native";
        AdConfig.backupFallbackAdId = "max-native";
    }

    /**
     * Returns layAds' first child once it is shown and of the given type; a hidden child or
     * another network's view keeps the wait going.
     */
    private View adIn(MainActivityNew main, Class<?> type) {
        RelativeLayout layAds = main.findViewById(R.id.layAds);
        ContentServer.waitFor(() -> layAds.getChildCount() > 0 && layAds.getChildAt(0).isShown()
                && type.isInstance(layAds.getChildAt(0)));
        return layAds.getChildAt(0);
    }

    @Test
    public void configuredNetworksBannerShows() {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        adIn(main, com.facebook.ads.AdView.class);
    }

    @Test
    public void failedBannerFallsBackToTheBackupNetwork() {
        AdConfig.bannerId = "";
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        adIn(main, MaxAdView.class);
    }

    @Test
    public void failedNativeAdFallsBackToTheBackupNetworksNativeAd() {
        // The test expects bannerSwitch "0" to make layAds take the native ad path. With
        // fallbackAdId empty that load fails, so the backup's MaxNativeAdView must appear.
        AdConfig.bannerSwitch = "0";
        AdConfig.fallbackAdId = "";
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        assertTrue(adIn(main, MaxNativeAdView.class).isShown());
    }
}
