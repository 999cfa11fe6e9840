/*
 * A second shared no-op one-argument function. It ignores its input, always returns Unit, and is
 * reached through INSTANCE.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongUnitFunction1Alt implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }

    public static final LongUnitFunction1Alt INSTANCE = new LongUnitFunction1Alt();
}
