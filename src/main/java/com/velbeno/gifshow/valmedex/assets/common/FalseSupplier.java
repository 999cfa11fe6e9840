/*
 * A shared singleton Kotlin Function0 whose invoke always returns Boolean.FALSE.
 */
package com.velbeno.gifshow.valmedex.assets.common;

public final class FalseSupplier implements kotlin.jvm.functions.Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
