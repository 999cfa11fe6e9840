/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, dropping the function's return
 * value.
 */
package album.asset;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapterOne implements io.reactivex.functions.Consumer {
    public final Function1 function;

    public ConsumerAdapterOne(Function1 function) {
        this.function = function;
    }

    /**
     * Each item the stream emits is passed on to the wrapped function unchanged.
     */
    @Override
    public final void accept(Object p0) {
        this.function.invoke(p0);
    }
}
