package album.viewmodel2;

import ph2.g_2;
import yi2.l_2;
import zi2.l0_2;

/**
 * Passes each received value straight to handler.invoke, with no filtering or conversion.
 */
public final class ConsumerAdapter1 implements g_2 {
    public final l_2 handler;

    public ConsumerAdapter1(l_2 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        l_2 handler = this.handler;
        l0_2.p(handler, "$tmp0");
        handler.invoke(value);
    }
}
