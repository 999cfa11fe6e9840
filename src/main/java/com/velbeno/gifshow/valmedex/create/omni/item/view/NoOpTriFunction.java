/*
 * A shared three-argument callback that ignores a Boolean, an Integer and a Float and returns
 * Unit.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpTriFunction implements Function3 {
    public static final NoOpTriFunction instance = new NoOpTriFunction();

    // Only unboxes the arguments and does nothing else
    @Override
    public final Object invoke(Object bool, Object num, Object f) {
        ((Boolean) bool).booleanValue();
        ((Integer) num).intValue();
        ((Float) f).floatValue();
        // Because of the unboxing, a null argument throws NullPointerException and a wrong type
        // throws ClassCastException before Unit is returned.
        return Unit.INSTANCE;
    }
}
