package listeners;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Predicate;

/**
 * Lets the progress dialog's timer tick through only while a timeout callback is set.
 */
public final class TimeoutFilter implements Predicate<Long> {
    public final ProgressFragment fragment;

    public TimeoutFilter(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Long tick) {
        return fragment.timeoutCallback != null;
    }
}
