/*
 * A shared Rx consumer whose accept ignores every value it receives.
 */
package app.rn.memory;

import io.reactivex.functions.Consumer;

public final class IgnoreResult<T> implements Consumer {
    public static final IgnoreResult INSTANCE;

    static {
        INSTANCE = new IgnoreResult();
    }

    @Override
    public void accept(Object t) {
    }
}
