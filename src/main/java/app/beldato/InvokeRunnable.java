/*
 * Adapts a no-argument Kotlin function to Runnable; each run invokes it and ignores the result.
 */
package app.beldato;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {

    public final Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    public InvokeRunnable(Function0 function0) {
        this.action = function0;
    }
}
