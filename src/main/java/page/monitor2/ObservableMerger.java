/*
 * Subscribes to a list of Observables as one merged stream.
 */
package page.monitor2;

import android.annotation.SuppressLint;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ObservableMerger {
    @SuppressLint({"CheckResult"})
    public static <T> void mergeAndSubscribe(List<Observable<T>> observables, Consumer<T> onEventReceived, Runnable onEnd, Runnable onMerge) {
        // An empty list never subscribes; onMerge runs at once, and onEnd never runs.
        if (observables.size() > 0) {
            // Concurrency equals the list size, so every source is subscribed at once.
            // mergeDelayError holds back an error until all sources finish. onEnd runs once, on
            // completion or on error, and on error it ignores the Throwable.
            Observable.mergeDelayError(observables, observables.size()).subscribe(onEventReceived, new ErrorRunnableConsumer(onEnd), onEnd::run);
        } else {
            onMerge.run();
        }
    }
}
