/*
 * Adapts a Kotlin Function1 to an RxJava Consumer; a null function throws NullPointerException on
 * the first accept.
 */
package ui.rx;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ConsumerLambda implements Consumer {
    public final Function1 function;

    public ConsumerLambda(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
