/*
 * Final step of the progress dialog's timer: each tick that reaches it calls the fragment's
 * timeout callback once.
 */
package listeners;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Consumer;

/**
 * Tells the progress dialog's timeout callback that its time ran out.
 */
public final class TimeoutConsumer implements Consumer<Long> {
    public final ProgressFragment fragment;

    public TimeoutConsumer(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long tick) {
        // Read once, so the null check and the call use the same callback.
        ProgressFragment.TimeoutCallback callback = fragment.timeoutCallback;
        if (callback != null) {
            callback.onTimeout();
        }
    }
}
