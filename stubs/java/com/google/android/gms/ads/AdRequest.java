// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    final List<String> keywords;
    final Bundle customEventExtras;

    protected AdRequest(Builder builder) {
        this.keywords = builder.keywords;
        this.customEventExtras = builder.customEventExtras;
    }

    public static class Builder {
        /**
         * Duplicate keywords stay in this list, unlike Google Mobile Ads, whose request keeps
         * keywords as a set.
         */
        final List<String> keywords = new ArrayList<>();
        final Bundle customEventExtras = new Bundle();

        public Builder addKeyword(String keyword) {
            if (keyword != null && !keyword.isEmpty()) {
                keywords.add(keyword);
            }
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
            customEventExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
