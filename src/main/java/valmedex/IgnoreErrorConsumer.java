package valmedex;

import ph2.g_2;

/**
 * Casts each value to Throwable and drops it; other types throw ClassCastException.
 */
public final class IgnoreErrorConsumer<T> implements g_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        // The error is intentionally ignored
        Throwable it = (Throwable) obj;
    }
}
