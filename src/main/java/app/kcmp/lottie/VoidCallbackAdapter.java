/*
 * Lets a no-argument action serve where a one-argument function is expected: the argument is
 * ignored, the action runs, and Unit is returned.
 */
package app.kcmp.lottie;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoidCallbackAdapter implements Function1 {

    public final Function0 action;

    public VoidCallbackAdapter(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
