/*
 * Drives Robolectric activities through their lifecycle with ProcessActivityCallbacks registered
 * on the application. The owner's listener must hear one start when the app comes to the
 * foreground. It must hear one stop only after the last activity has been paused and stopped and
 * 700 ms have passed. pass advances the main looper by hand, so delayed posts on the shared
 * handler run only when the test lets time pass. A last test checks RunnableHandlerConsumer
 * posting owner.a to that handler and removing it.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessActivityCallbacksTest {
    private final ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
    private final List<String> told = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Before
    public void setUp() {
        // The handler and the recording listener are installed before the callbacks are
        // registered, so the first activity's start is already reported.
        owner.b = handler;
        owner.c = new ProcessLifecycleOwner.Listener() {
            @Override
            public void onFirstActivityStarted() {
                told.add("start");
            }

            @Override
            public void onLastActivityStopped() {
                told.add("stop");
            }
        };
        // Registered on the application, so every activity Robolectric builds afterwards reports
        // to the owner.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ProcessActivityCallbacks(owner));
    }

    private void pass(long ms) {
        // idleFor moves the looper's clock forward and runs only the posts due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void appGoesToBackgroundAndBack() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList("start"), told);
        assertTrue(owner.h);

        // A second screen opens: the first pauses, the second starts and resumes, the first stops.
        first.pause();
        assertTrue(handler.hasCallbacks(owner.a));
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertFalse("the resume removes the delayed pause", handler.hasCallbacks(owner.a));
        first.stop();
        // A full second passes after the switch, yet no stop is reported, because the second
        // activity resumed in between.
        pass(1000);
        assertEquals(Arrays.asList("start"), told);
        assertEquals(1, owner.d);
        assertEquals(1, owner.e);
        assertFalse(owner.f);

        // Home: the last screen pauses and stops; only 700 ms later is the listener told.
        second.pause().stop();
        // 699 ms and then 1 ms bracket the delay, so the stop must come exactly at 700 ms and not
        // before.
        pass(699);
        assertEquals(Arrays.asList("start"), told);
        pass(1);
        assertEquals(Arrays.asList("start", "stop"), told);
        assertTrue(owner.f);
        assertTrue(owner.g);
        assertFalse(handler.hasCallbacks(owner.a));

        // Back to the app: told once more, however many screens start.
        second.start().resume();
        // A further activity starting while the app is already in the foreground adds no second
        // start.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList("start", "stop", "start"), told);
        assertFalse(owner.f);
    }

    @Test
    public void stopAfterThePauseWasSentTellsTheListenerAtOnce() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause();
        // Once 700 ms have passed with the activity only paused, stop reports at once inside
        // activity.stop(), with no further waiting.
        pass(700);
        assertTrue(owner.f);
        assertEquals(Arrays.asList("start"), told);
        activity.stop();
        assertEquals(Arrays.asList("start", "stop"), told);
        assertTrue(owner.g);
    }

    @Test
    public void handlerConsumerPostsForEveryModeButZero() {
        // Mode 5 must leave owner.a pending on the handler; mode 0 must remove it again.
        new RunnableHandlerConsumer(owner, 5).accept(handler);
        assertTrue(handler.hasCallbacks(owner.a));
        new RunnableHandlerConsumer(owner, 0).accept(handler);
        assertFalse(handler.hasCallbacks(owner.a));
    }
}
