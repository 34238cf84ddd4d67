package app.lifecycle;

import com.smaato.sdk.core.lifecycle.Lifecycle;

/**
 * No-op {@link Lifecycle.Observer} callbacks.
 */
public final class LifecycleObserverStubs {

    /**
     * No-op onResume callback.
     *
     * @param observer the observer instance
     * @param lifecycle the lifecycle parameter
     */
    public static void noOpResume(Lifecycle.Observer observer, Lifecycle lifecycle) {
        // no-op
    }

    /**
     * No-op onStop callback.
     *
     * @param observer the observer instance
     * @param lifecycle the lifecycle parameter
     */
    public static void noOpStop(Lifecycle.Observer observer, Lifecycle lifecycle) {
        // no-op
    }

    /**
     * No-op onPause callback.
     *
     * @param observer the observer instance
     * @param lifecycle the lifecycle parameter
     */
    public static void noOpPause(Lifecycle.Observer observer, Lifecycle lifecycle) {
        // no-op
    }

    /**
     * No-op onDestroy callback.
     *
     * @param observer the observer instance
     * @param lifecycle the lifecycle parameter
     */
    public static void noOpDestroy(Lifecycle.Observer observer, Lifecycle lifecycle) {
        // no-op
    }

    /**
     * No-op onStart callback.
     *
     * @param observer the observer instance
     * @param lifecycle the lifecycle parameter
     */
    public static void noOpStart(Lifecycle.Observer observer, Lifecycle lifecycle) {
        // no-op
    }

    /**
     * No-op onCreate callback.
     *
     * @param observer the observer instance
     * @param lifecycle the lifecycle parameter
     */
    public static void noOpCreate(Lifecycle.Observer observer, Lifecycle lifecycle) {
        // no-op
    }
}
