package listeners;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Predicate;

/**
 * Lets the progress dialog's timer tick through only while the dialog is still added and showing.
 */
public final class TimeoutStateFilter implements Predicate<Long> {
    public final ProgressFragment fragment;

    public TimeoutStateFilter(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Long tick) {
        return fragment.isAdded() && !fragment.isDetached();
    }
}
