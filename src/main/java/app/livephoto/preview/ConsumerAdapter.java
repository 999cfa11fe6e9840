/*
 * Bridges a Kotlin one-argument function to an RxJava Consumer: each accepted item is passed to
 * the wrapped function, and its return value is dropped.
 */
package app.livephoto.preview;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public ConsumerAdapter(Function1 function1) {
        this.function = function1;
    }
}
