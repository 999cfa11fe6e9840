/*
 * Bridges a Kotlin Function1 to the RxJava Consumer interface by invoking the handler with each
 * value and discarding the result.
 */
package album.viewmodel2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter5 implements Consumer {
    public final Function1 handler;

    public ConsumerAdapter5(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 handler = this.handler;
        // A null handler is rejected here, on the first accept, not at construction time.
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }
}
