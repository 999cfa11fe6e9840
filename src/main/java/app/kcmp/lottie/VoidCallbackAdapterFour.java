/*
 * Wraps a no-argument action as a one-argument function that discards its argument, runs the
 * action and returns Unit.
 */
package app.kcmp.lottie;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoidCallbackAdapterFour implements Function1 {
    public final Function0 action;

    public VoidCallbackAdapterFour(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
