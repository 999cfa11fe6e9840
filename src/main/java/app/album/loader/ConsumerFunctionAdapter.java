package app.album.loader;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts l_2 to g_2; the function's return value is discarded.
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
