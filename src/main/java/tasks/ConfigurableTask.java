/*
 * For kind 22, the consumer calls onLastActivityStopped on the ProcessLifecycleOwner.Listener it
 * is given. Other kinds construct fine but throw IllegalStateException on the first accept.
 */
package tasks;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer whose kind picks the action. Kind 22 tells a ProcessLifecycleOwner.Listener that the
 * last activity has stopped.
 */
public final class ConfigurableTask implements Consumer {
    public final int kind;

    public ConfigurableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            // An argument that is not a Listener fails the cast with ClassCastException before any
            // callback runs.
            case 22:
                ((ProcessLifecycleOwner.Listener) object).onLastActivityStopped();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
