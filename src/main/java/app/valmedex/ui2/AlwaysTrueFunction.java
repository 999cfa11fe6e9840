/*
 * A shared stateless Function1 that unboxes its Boolean argument and returns Boolean.TRUE; a null
 * or non-Boolean argument throws instead.
 */
package app.valmedex.ui2;

import kotlin.jvm.functions.Function1;

public final class AlwaysTrueFunction implements Function1 {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.TRUE;
    }
}
