/*
 * Singleton RxJava consumer that casts each value to Throwable and does nothing else with it.
 */
package valmedex;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        // The error is intentionally ignored
        Throwable it = (Throwable) obj;
    }
}
