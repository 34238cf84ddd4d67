// Stand-in for Start.io SDK (com.startapp.sdk.ads.nativead.NativeAdDetails): one loaded native ad.
package com.startapp.sdk.ads.nativead;

public final class NativeAdDetails {
    private final String title;
    private final String description;

    NativeAdDetails(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
