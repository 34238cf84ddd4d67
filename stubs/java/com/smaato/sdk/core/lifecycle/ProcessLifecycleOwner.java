// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner (shrunk field
// names): the process-wide started/resumed counters that app.lifecycle.ProcessActivityCallbacks
// keeps, the handler and delayed pause runnable that RunnableHandlerConsumer posts and removes, and
// the listener told when the app comes to the foreground and leaves it.
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.util.Objects;

import tasks.ConfigurableTask;

public class ProcessLifecycleOwner {

    /** Told on the first activity start after the app was in the background, and on the last stop. */
    public interface Listener {
        void onFirstActivityStarted();

        void onLastActivityStopped();
    }

    /** Posted 700 ms after the last pause: marks the pause sent, then the stop if nothing is started. */
    public final Runnable a = () -> {
        if (this.e == 0) {
            this.f = true;
        }
        if (this.d == 0 && this.f) {
            Objects.onNotNull(this.c, new ConfigurableTask(22));
            this.g = true;
        }
    };
    /** Handler for the delayed pause; may be null. */
    public Handler b;
    /** Listener; may be null. */
    public Listener c;
    /** Started activities. */
    public int d;
    /** Resumed activities. */
    public int e;
    /** Pause sent. */
    public boolean f = true;
    /** Stop sent. */
    public boolean g = true;
    /** The app has come to the foreground at least once. */
    public boolean h;
}
