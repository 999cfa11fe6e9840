package app.livephoto.preview;

import yi2.a_2;
import zi2.l0_2;

/**
 * Same behaviour as Function0Runnable: invokes the wrapped function and ignores any result.
 */
public final class Function0Task implements Runnable {
    public final a_2 function;

    @Override
    public final void run() {
        a_2 function0 = this.function;
        l0_2.p(function0, "$tmp0");
        function0.invoke();
    }

    public Function0Task(a_2 function0) {
        this.function = function0;
    }
}
