package com.velbeno.gifshow.valmedex.uicomponent;

import gk2.b2_2;

public final class UnitSupplier implements fl2.a_2 {
    /**
     * It holds no state, and every invoke returns the same b2_2.a value.
     */
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return b2_2.a;
    }
}
