/*
 * Adapts a one-argument callback into a boolean one. The wrapped callback receives true when the
 * argument is null and false otherwise, and Unit is returned.
 */
package app.kcmp.lottie;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 callback;

    public BooleanCallbackAdapter(final Function1 _callback) {
        callback = _callback;
    }

    @Override
    public final Object invoke(final Object drawable) {
        callback.invoke(drawable == null);
        return Unit.INSTANCE;
    }
}
