/*
 * Stateless Function0 singleton that does nothing and returns Unit; VideoEditViewModel uses it as
 * the starting thirdIconClick.
 */
package app.valmedex.videomask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
