/*
 * Shared, stateless Kotlin Function0 whose invoke only returns Unit.INSTANCE. FollowClickListener
 * passes it to showConfirmDialog.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import kotlin.Unit;

public final class UnitSupplier implements kotlin.jvm.functions.Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
