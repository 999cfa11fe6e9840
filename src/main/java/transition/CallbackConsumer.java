package transition;

import ph2.g_2;

import yi2.l_2;

import zi2.l0_2;

public final class CallbackConsumer implements g_2 {
    public final l_2 function;

    public CallbackConsumer(l_2 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object t) {
        l_2 tmp0 = this.function;
        l0_2.p(tmp0, "$tmp0");
        tmp0.invoke(t);
    }
}
