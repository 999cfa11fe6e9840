/*
 * Shared Function0 that does nothing and returns Unit, so it can serve as an empty click action
 * for a ShareItem.
 */
package com.velbeno.gifshow.valmedex.common.share;

import kotlin.Unit;

public final class UnitFunction implements kotlin.jvm.functions.Function0 {
    public static final UnitFunction instance = new UnitFunction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
