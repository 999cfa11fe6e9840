package app.livephoto.preview;

import ph2.g_2;
import yi2.l_2;
import zi2.l0_2;

/**
 * Passes each accepted value unchanged to the wrapped function.
 */
public final class ConsumerAdapter implements g_2 {
    public final l_2 function;

    @Override
    public final void accept(Object obj) {
        l_2 function1 = this.function;
        l0_2.p(function1, "$tmp0");
        function1.invoke(obj);
    }

    public ConsumerAdapter(l_2 function1) {
        this.function = function1;
    }
}
