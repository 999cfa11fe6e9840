/*
 * Adapts a stored no-argument action into a one-argument function; invoke unboxes its Boolean
 * argument, discards the value, runs the action and returns Unit.
 */
package app.canvas2;

import kotlin.Unit;

public final class ActionInvoker implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 action;

    public ActionInvoker(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.functions.Function0 action = this.action;
        ((Boolean) obj).booleanValue();
        action.invoke();
        return Unit.INSTANCE;
    }
}
