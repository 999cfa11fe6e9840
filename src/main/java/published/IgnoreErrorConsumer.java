/*
 * Singleton Rx error consumer that casts the item to Throwable and then discards it.
 */
package published;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override // functions.Consumer
    public void accept(Object obj) {
        Throwable error = (Throwable)obj;
    }
}
