// Stand-in for the Smaato SDK's com.smaato.sdk.core.util.collections.Iterables: forEach only.
package com.smaato.sdk.core.util.collections;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Iterables {
    private Iterables() {
    }

    public static <T> void forEach(Iterable<T> items, Consumer<T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
    }
}
