package app.album.loader;

import ph2.g_2;

import yi2.l_2;

/**
 * Passes each value to the function and discards whatever it returns.
 */
public final class Consumer12Adapter implements g_2 {
    public final l_2 function;

    public Consumer12Adapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        l_2 function = this.function;
        function.invoke(o);
    }
}
