/*
 * Kotlin Function1 that passes each string unchanged to MessagePrinter.print and returns Unit, so
 * it fits wherever a (String) -> Unit callback is expected.
 */
package com.velbeno.gifshow.init.module;

import kotlin.Unit;

import screen.MessagePrinter;

import kotlin.jvm.functions.Function1;

public final class StringActionFunction implements Function1<String, Unit> {
    public static final StringActionFunction INSTANCE = new StringActionFunction();
    @Override
    public final Unit invoke(String input) {
        String value = input;
        int pltValue = PltHackInitModule.defaultFlags;
        MessagePrinter.print(value);
        return Unit.INSTANCE;
    }
}
