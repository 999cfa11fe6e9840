/*
 * Adapts a Kotlin Function1 to an RxJava Function: apply passes each item to the function and
 * returns its result as the mapped value.
 */
package app.album.loader;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MediaMapper1 implements Function {
    public final Function1 function;

    public MediaMapper1(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        Function1 function = this.function;
        return function.invoke(o);
    }
}
