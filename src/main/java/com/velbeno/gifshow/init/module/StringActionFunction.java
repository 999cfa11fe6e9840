package com.velbeno.gifshow.init.module;

import h02.Unit;

import screen.MessagePrinter;

import kotlinfunctions.Function1;

/**
 * Prints the given string through MessagePrinter and always returns Unit.INSTANCE.
 */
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
