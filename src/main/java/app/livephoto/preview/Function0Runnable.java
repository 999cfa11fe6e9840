/*
 * Adapts a Kotlin no-argument function to a Runnable so it can be posted or scheduled; each run
 * invokes the function once and ignores its return value.
 */
package app.livephoto.preview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Function0Runnable implements Runnable {
    public final Function0 function;

    @Override
    public final void run() {
        Function0 function0 = this.function;
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        function0.invoke();
    }

    public Function0Runnable(Function0 function0) {
        this.function = function0;
    }
}
