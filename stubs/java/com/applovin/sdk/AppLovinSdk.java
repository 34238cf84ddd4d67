// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinSdk): one instance per process.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService();
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Only sets a flag; no real SDK start-up runs.
     */
    public void initializeSdk() {
        initialized = true;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
