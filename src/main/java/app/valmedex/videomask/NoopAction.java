/*
 * Stateless shared Function0 singleton whose invoke does nothing and returns Unit.
 */
package app.valmedex.videomask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopAction implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
