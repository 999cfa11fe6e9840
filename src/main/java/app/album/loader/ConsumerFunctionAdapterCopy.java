package app.album.loader;

import ph2.g_2;
import yi2.l_2;

/**
 * Behaves like ConsumerFunctionAdapter; the function's return value is discarded.
 */
public final class ConsumerFunctionAdapterCopy implements g_2 {
    public final l_2 action;

    public ConsumerFunctionAdapterCopy(l_2 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
