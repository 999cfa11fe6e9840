package app.album.loader;

import ph2.o_2;

import yi2.l_2;

/**
 * The mapped value is exactly what the function returns.
 */
public final class MediaMapper2 implements o_2 {
    public final l_2 function;

    public MediaMapper2(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        l_2 function = this.function;
        return function.invoke(o);
    }
}
