// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinErrorCodes).
package com.applovin.sdk;

public final class AppLovinErrorCodes {
    public static final int INVALID_ZONE = -1;

    private AppLovinErrorCodes() {
    }
}
