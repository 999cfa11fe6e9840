/*
 * An RxJava Consumer that discards every value, shared through a single instance.
 */
package page.monitor2;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object t) {
    }
}
