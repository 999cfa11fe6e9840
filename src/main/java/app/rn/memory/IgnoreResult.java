package app.rn.memory;

import ph2.g_2;

/**
 * Shared stateless consumer that drops every value it receives.
 */
public final class IgnoreResult<T> implements g_2 {
    public static final IgnoreResult INSTANCE;

    static {
        INSTANCE = new IgnoreResult();
    }

    @Override
    public void accept(Object t) {
    }
}
