// Stand-in for ironSource SDK (com.ironsource.mediationsdk.IronSource). init with a non-empty app
// key makes the ad units available; without one, loads fail. A banner load also needs a non-empty
// placement name. A shown rewarded video grants its reward through the rewarded video listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    private static boolean initialized() {
        return appKey != null && !appKey.isEmpty();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void init(Activity activity, String key) {
        // Only stores the key, where ironSource initializes its SDK here; this stub accepts any
        // non-empty key.
        appKey = key;
        if (rewardedVideoListener != null) {
            final RewardedVideoListener listener = rewardedVideoListener;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardedVideoAvailabilityChanged(initialized());
                }
            });
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, final String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!initialized() || placementName == null || placementName.isEmpty()) {
                    if (banner.getBannerListener() != null) {
                        banner.getBannerListener().onBannerAdLoadFailed(
                                new IronSourceError(IronSourceError.ERROR_BN_LOAD_NO_FILL, "No banner for placement"));
                    }
                    return;
                }
                banner.showAd();
                if (banner.getBannerListener() != null) {
                    banner.getBannerListener().onBannerAdLoaded();
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = initialized();
                if (interstitialListener == null) {
                    return;
                }
                if (interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(
                            new IronSourceError(IronSourceError.ERROR_CODE_INIT_FAILED, "IronSource is not initialized"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            // The interstitial is never displayed: opened is called now and closed is posted at
            // once, where ironSource closes it when the user does.
            listener.onInterstitialAdOpened();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialAdClosed();
                }
            });
        }
    }

    public static void setRewardedVideoListener(final RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAvailabilityChanged(initialized());
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized();
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) {
            return;
        }
        if (!initialized()) {
            listener.onRewardedVideoAdShowFailed(
                    new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No rewarded video to show"));
            return;
        }
        // No video plays: the reward is granted at once as a fixed "coins" reward of 1, where
        // ironSource grants it after the video is watched.
        listener.onRewardedVideoAdRewarded(new Placement(placementName, "coins", 1));
    }
}
