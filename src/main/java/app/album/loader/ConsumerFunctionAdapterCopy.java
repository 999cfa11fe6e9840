/*
 * RxJava Consumer that passes each item to the wrapped Function1 and throws away whatever the
 * function returns.
 */
package app.album.loader;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunctionAdapterCopy implements Consumer {
    public final Function1 action;

    public ConsumerFunctionAdapterCopy(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
