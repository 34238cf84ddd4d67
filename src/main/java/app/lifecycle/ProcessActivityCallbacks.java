/*
 * Tracks how many activities are started (owner.d) and resumed (owner.e) on a shared
 * ProcessLifecycleOwner, acting only when a count moves between zero and one. Pausing the last
 * resumed activity posts owner.a on b after 700 ms, and the next first resume removes it again.
 * Flags f and g pair a last stop with the following first start.
 */
package app.lifecycle;

import android.app.Activity;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.ActivityLifecycleCallbacksAdapter;
import com.smaato.sdk.core.util.Objects;

import tasks.ConfigurableTask;

import consumers.ConfigurableConsumer;

/**
 * Lifecycle management for the process — class that tracks activity counts and dispatches lifecycle events.
 */
public final class ProcessActivityCallbacks extends ActivityLifecycleCallbacksAdapter {
    public final ProcessLifecycleOwner owner;

    public ProcessActivityCallbacks(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (++owner.d == 1 && owner.g) {
            Objects.onNotNull(owner.c, new ConfigurableConsumer(19));
            owner.h = true;
            owner.g = false;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (--owner.e == 0) {
            Objects.onNotNull(owner.b, new RunnableHandlerConsumer(owner, 1));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (++owner.e == 1) {
            if (owner.f) {
                owner.f = false;
            } else {
                // Cancels the delayed post from onActivityPaused, so a pause and resume within 700
                // ms never runs owner.a.
                Objects.onNotNull(owner.b, new RunnableHandlerConsumer(owner, 0));
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (--owner.d == 0 && owner.f) {
            Objects.onNotNull(owner.c, new ConfigurableTask(22));
            owner.g = true;
        }
    }
}
