/*
 * Subscribe hook that stores the current wall-clock time in a shared holder; loadBundle's success
 * and failure reports pass it along with the finish time.
 */
package app.bundle2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class StartTimeRecorder<T> implements Consumer<Disposable> {
    public final Ref.LongRef startTime;

    public StartTimeRecorder(Ref.LongRef startTime) {
        this.startTime = startTime;
    }

    @Override
    public void accept(Disposable disposable) {
        this.startTime.element = System.currentTimeMillis();
    }
}
