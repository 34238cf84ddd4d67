// Stand-in for the Smaato SDK's functional interface com.smaato.sdk.core.util.fi.Consumer.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
