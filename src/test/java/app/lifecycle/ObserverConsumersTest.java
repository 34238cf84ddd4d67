/*
 * Checks which Lifecycle.Observer callback DestroyStartCreateConsumer and ResumeStopPauseConsumer
 * invoke for each mode. A recording observer asserts that every callback receives the adapter the
 * consumer was built with, then logs the callback's name. call runs one consumer against that
 * observer and requires exactly one callback. Modes outside 0 to 2 are expected to behave like
 * mode 2.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ObserverConsumersTest {
    private final LifecycleAdapter adapter = new LifecycleAdapter();
    private final List<String> calls = new ArrayList<>();
    /**
     * Every callback goes through record, so a wrong lifecycle argument fails inside the
     * consumer's call.
     */
    private final Lifecycle.Observer observer = new Lifecycle.Observer() {
        private void record(String name, Lifecycle lifecycle) {
            assertSame(adapter, lifecycle);
            calls.add(name);
        }

        @Override public void onCreate(Lifecycle l) { record("create", l); }
        @Override public void onStart(Lifecycle l) { record("start", l); }
        @Override public void onResume(Lifecycle l) { record("resume", l); }
        @Override public void onPause(Lifecycle l) { record("pause", l); }
        @Override public void onStop(Lifecycle l) { record("stop", l); }
        @Override public void onDestroy(Lifecycle l) { record("destroy", l); }
    };

    /**
     * Clearing first and then asserting one entry catches a consumer that fires no callback or
     * several.
     */
    private String call(com.smaato.sdk.core.util.fi.Consumer consumer) {
        calls.clear();
        consumer.accept(observer);
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    @Test
    public void destroyStartCreateModes() {
        assertEquals("destroy", call(new DestroyStartCreateConsumer(adapter, 0)));
        assertEquals("start", call(new DestroyStartCreateConsumer(adapter, 1)));
        assertEquals("create", call(new DestroyStartCreateConsumer(adapter, 2)));
        // -1 lies outside 0 to 2 yet must still yield create, the same as mode 2.
        assertEquals("create", call(new DestroyStartCreateConsumer(adapter, -1)));
    }

    @Test
    public void resumeStopPauseModes() {
        assertEquals("resume", call(new ResumeStopPauseConsumer(adapter, 0)));
        assertEquals("stop", call(new ResumeStopPauseConsumer(adapter, 1)));
        assertEquals("pause", call(new ResumeStopPauseConsumer(adapter, 2)));
        // 7 likewise must give pause, like mode 2.
        assertEquals("pause", call(new ResumeStopPauseConsumer(adapter, 7)));
    }

    @Test(expected = ClassCastException.class)
    public void itemThatIsNoObserverFails() {
        // A String is passed where an observer is expected, and the consumer's cast must reject
        // it.
        new ResumeStopPauseConsumer(adapter, 0).accept("not an observer");
    }
}
