package app.livephoto.preview;

import yi2.a_2;
import zi2.l0_2;

/**
 * Invokes the wrapped function with no argument; any result is ignored.
 */
public final class Function0Runnable implements Runnable {
    public final a_2 function;

    @Override
    public final void run() {
        a_2 function0 = this.function;
        l0_2.p(function0, "$tmp0");
        function0.invoke();
    }

    public Function0Runnable(a_2 function0) {
        this.function = function0;
    }
}
