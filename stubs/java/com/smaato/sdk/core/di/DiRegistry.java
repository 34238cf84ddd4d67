// Stand-in for the Smaato SDK's com.smaato.sdk.core.di.DiRegistry: a registry of factories by
// type, and addFrom, which copies another registry's (a module's) entries into this one.
package com.smaato.sdk.core.di;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiRegistry {
    public final Map<Class<?>, Object> factories = new LinkedHashMap<>();

    public void addFrom(DiRegistry other) {
        factories.putAll(other.factories);
    }
}
