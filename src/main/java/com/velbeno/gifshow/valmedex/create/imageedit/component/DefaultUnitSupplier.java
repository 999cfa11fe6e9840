/*
 * Shared, stateless Kotlin Function0 singleton whose invoke does nothing except return Unit,
 * serving as a no-op zero-argument callback.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultUnitSupplier implements Function0 {
    public static final DefaultUnitSupplier INSTANCE = new DefaultUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
