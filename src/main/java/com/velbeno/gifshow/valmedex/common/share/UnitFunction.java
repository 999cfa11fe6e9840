package com.velbeno.gifshow.valmedex.common.share;

import zh2.b2_2;

/**
 * Single shared stateless instance. invoke does nothing and always returns b2_2.a.
 */
public final class UnitFunction implements yi2.a_2 {
    public static final UnitFunction instance = new UnitFunction();

    @Override
    public final Object invoke() {
        return b2_2.a;
    }
}
