/*
 * Shared no-argument Kotlin function that does nothing and always returns Unit.INSTANCE.
 */
package com.velbeno.gifshow.valmedex.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
