/*
 * Another shared, stateless Function0 singleton; invoke has no side effects and always returns
 * Unit.INSTANCE, so it acts as a no-op callback.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultUnitSupplierTwo implements Function0 {
    public static final DefaultUnitSupplierTwo INSTANCE = new DefaultUnitSupplierTwo();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
