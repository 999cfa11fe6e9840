package com.velbeno.gifshow.valmedex.create.imageedit.component;

import zh2.b2_2;

import yi2.a_2;

/**
 * Shared stateless callback; invoke takes no input and always returns b2_2.a.
 */
public final class DefaultUnitSupplier implements a_2 {
    public static final DefaultUnitSupplier INSTANCE = new DefaultUnitSupplier();

    @Override
    public final Object invoke() {
        return b2_2.a;
    }
}
