/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be handed to an executor, and
 * ignores the function's result.
 */
package app.kcmp;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that invokes the wrapped function.
 */
public final class TaskRunnable implements Runnable {

    public final Function0 function;

    public TaskRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        function.invoke();
    }
}
