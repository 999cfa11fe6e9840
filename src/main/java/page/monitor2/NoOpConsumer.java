package page.monitor2;

import ph2.g_2;

/**
 * Shared consumer that discards every value; use INSTANCE rather than new instances.
 */
public final class NoOpConsumer implements g_2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object t) {
    }
}
