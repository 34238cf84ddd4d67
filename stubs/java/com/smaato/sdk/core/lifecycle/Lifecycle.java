// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.Lifecycle: only the type and its
// Observer, whose callbacks default to the no-op bodies in app.lifecycle.LifecycleObserverStubs.
package com.smaato.sdk.core.lifecycle;

import app.lifecycle.LifecycleObserverStubs;

public interface Lifecycle {

    interface Observer {
        default void onCreate(Lifecycle lifecycle) {
            LifecycleObserverStubs.noOpCreate(this, lifecycle);
        }

        default void onStart(Lifecycle lifecycle) {
            LifecycleObserverStubs.noOpStart(this, lifecycle);
        }

        default void onResume(Lifecycle lifecycle) {
            LifecycleObserverStubs.noOpResume(this, lifecycle);
        }

        default void onPause(Lifecycle lifecycle) {
            LifecycleObserverStubs.noOpPause(this, lifecycle);
        }

        default void onStop(Lifecycle lifecycle) {
            LifecycleObserverStubs.noOpStop(this, lifecycle);
        }

        default void onDestroy(Lifecycle lifecycle) {
            LifecycleObserverStubs.noOpDestroy(this, lifecycle);
        }
    }
}
