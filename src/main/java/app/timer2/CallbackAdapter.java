/*
 * Adapts a no-argument callback to a one-argument function: invoke ignores its argument, runs the
 * callback and always returns false.
 */
package app.timer2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    public final Function0 callback;

    @Override
    public final Object invoke(Object value) {
        this.callback.invoke();
        return Boolean.FALSE;
    }


    public CallbackAdapter( Function0 callback) {
        this.callback = callback;
    }

}
