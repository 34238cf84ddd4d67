package app.lifecycle;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Lifecycle event consumer for onResume, onStop, and onPause notifications.
 * Calls the selected lifecycle method on each observer it is given.
 */
public final class ResumeStopPauseConsumer implements Consumer {

    public final int mode;
    public final LifecycleAdapter adapter;

    /**
     * Constructs a ResumeStopPauseConsumer for the given adapter and mode.
     * The mode selects which lifecycle method to call on each observer.
     *
     * @param adapter the LifecycleAdapter providing this lifecycle
     * @param mode mode value: 0 = onResume, 1 = onStop, other = onPause
     */
    public ResumeStopPauseConsumer(LifecycleAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object o) {
        // The item must be a Lifecycle.Observer, or the cast throws ClassCastException.
        Lifecycle.Observer observer = (Lifecycle.Observer) o;
        // Any mode other than 0 or 1 calls onPause; each call passes the adapter as the Lifecycle.
        switch (mode) {
            case 0:
                observer.onResume(adapter);
                return;
            case 1:
                observer.onStop(adapter);
                return;
            default:
                observer.onPause(adapter);
                return;
        }
    }
}
