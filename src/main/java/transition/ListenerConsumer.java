package transition;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a Kotlin one-argument function act as an RxJava Consumer. Every item it accepts goes to the
 * function and the result is ignored; a null function throws when the first item arrives.
 */
public final class ListenerConsumer implements Consumer {
    public final Function1 function;

    public ListenerConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(t);
    }
}
