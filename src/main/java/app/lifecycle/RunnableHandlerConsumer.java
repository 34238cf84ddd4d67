package app.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Handler consumer for lifecycle management in ProcessLifecycleOwner.
 * Posts or removes the owner's Runnable on the Handler it is given.
 */
public final class RunnableHandlerConsumer implements Consumer {

    public final int mode;
    public final ProcessLifecycleOwner owner;

    /**
     * Constructs a RunnableHandlerConsumer for the given owner and mode.
     * The mode determines whether to remove or post the lifecycle runnable.
     *
     * @param owner the ProcessLifecycleOwner managing this consumer
     * @param mode mode value: 0 = remove callbacks, other = post delayed
     */
    public RunnableHandlerConsumer(ProcessLifecycleOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        Handler handler = (Handler) o;
        switch (mode) {
            case 0:
                // Removal matches the same owner.a object posted below, cancelling a pending
                // delayed post.
                handler.removeCallbacks(owner.a);
                return;
            default:
                // Every mode other than 0 posts, with a 700 ms delay.
                handler.postDelayed(owner.a, 700L);
                return;
        }
    }
}
