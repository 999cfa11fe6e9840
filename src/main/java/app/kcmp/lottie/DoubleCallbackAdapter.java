/*
 * Forwards a value to the wrapped callback as a Double and substitutes 0.0 for null or any
 * non-Double, so an Integer 5 becomes 0.0.
 */
package app.kcmp.lottie;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleCallbackAdapter implements Function1 {
    public final Function1 callback;

    public DoubleCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
    @Override
    public final Object invoke(final Object value) {
        callback.invoke(value instanceof Double ? (Double) value : 0.0);
        return Unit.INSTANCE;
    }
}
