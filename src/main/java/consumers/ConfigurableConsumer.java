/*
 * Runs an action on the argument of accept, chosen by the integer fixed at construction; only one
 * kind has an action.
 */
package consumers;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer whose kind picks the action. Kind 19 tells a ProcessLifecycleOwner.Listener that the
 * first activity has started.
 */
public final class ConfigurableConsumer implements Consumer {
    public final int kind;

    public ConfigurableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 19:
                ((ProcessLifecycleOwner.Listener) object).onFirstActivityStarted();
                return;
            default:
                // The constructor accepts any value, so a wrong kind fails here, on the first
                // accept, not when the object is made.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
