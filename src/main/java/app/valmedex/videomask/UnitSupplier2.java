package app.valmedex.videomask;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Stateless singleton whose invoke takes no arguments and always returns Unit.INSTANCE.
 */
public final class UnitSupplier2 implements Function0 {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
