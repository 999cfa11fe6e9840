package app.valmedex.videomask;

import yi2.a_2;
import zh2.b2_2;

/**
 * Stateless singleton whose invoke takes no arguments and always returns b2_2.a.
 */
public final class UnitSupplier2 implements a_2 {
    public static final UnitSupplier2 INSTANCE = new UnitSupplier2();

    @Override
    public final Object invoke() {
        return b2_2.a;
    }
}
