/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each value to the function and
 * drops its result.
 */
package ui.rx;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ConsumerFunction implements Consumer {
    public final Function1 function;

    public ConsumerFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
