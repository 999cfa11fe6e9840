/*
 * Shared no-op zero-argument function that always returns Unit, reached through its single
 * INSTANCE by callers that need a Function0.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitFunction0Alt implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final ReturnUnitFunction0Alt INSTANCE = new ReturnUnitFunction0Alt();
}
