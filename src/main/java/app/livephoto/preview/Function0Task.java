/*
 * Wraps a Kotlin no-argument function as a Runnable; run invokes it once and discards the result,
 * the same behaviour as Function0Runnable.
 */
package app.livephoto.preview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Function0Task implements Runnable {
    public final Function0 function;

    @Override
    public final void run() {
        Function0 function0 = this.function;
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        function0.invoke();
    }

    public Function0Task(Function0 function0) {
        this.function = function0;
    }
}
