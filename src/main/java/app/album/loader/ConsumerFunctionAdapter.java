package app.album.loader;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to a Consumer; the function's return value is discarded.
 */
public final class ConsumerFunctionAdapter implements Consumer {
    public final Function1 action;

    public ConsumerFunctionAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
