/*
 * No-argument Kotlin function, held as a single shared instance, that returns a new AtomicBoolean
 * set to true.
 */
package com.velbeno.gifshow.widget.pip;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AtomicBooleanSupplier implements Function0 {
    public static final AtomicBooleanSupplier INSTANCE = new AtomicBooleanSupplier();

    @Override
    public final Object invoke() {
        KsPipManager ksPipManager = KsPipManager.instance;
        // Each invoke builds a new flag, so separate calls never share one.
        return new AtomicBoolean(true);
    }
}
