package app.album.loader;

import ph2.g_2;
import yi2.l_2;

/**
 * Adapts l_2 to g_2; the function's return value is discarded.
 */
public final class ConsumerFunctionAdapter implements g_2 {
    public final l_2 action;

    public ConsumerFunctionAdapter(l_2 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
