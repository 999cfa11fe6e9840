/*
 * Lets a Kotlin Function1 serve as an RxJava Consumer; accept calls the function on each item and
 * discards its return value.
 */
package app.album.loader;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class Consumer2Adapter implements Consumer {
    public final Function1 function;

    public Consumer2Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        Function1 function = this.function;
        function.invoke(o);
    }
}
