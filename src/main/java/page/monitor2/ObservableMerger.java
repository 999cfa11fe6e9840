package page.monitor2;

import android.annotation.SuppressLint;

import java.util.List;

import mh2.t_2;
import ph2.g_2;

public class ObservableMerger {
    /**
     * The subscribe result is dropped, so this lint check is silenced.
     */
    @SuppressLint({"CheckResult"})
    public static <T> void mergeAndSubscribe(List<t_2<T>> observables, g_2<T> onEventReceived, Runnable onEnd, Runnable onMerge) {
        // With an empty list nothing is subscribed and only onMerge runs.
        if (observables.size() > 0) {
            // onEnd is passed twice, once wrapped in ErrorRunnableConsumer, so either of those
            // paths runs it.
            t_2.mergeDelayError(observables, observables.size()).subscribe(onEventReceived, new ErrorRunnableConsumer(onEnd), onEnd::run);
        } else {
            onMerge.run();
        }
    }
}
