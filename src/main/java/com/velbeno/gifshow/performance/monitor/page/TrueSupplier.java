package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

/**
 * A shared zero-argument function that returns Boolean true on every call, with no preference
 * lookup.
 */
public final class TrueSupplier implements Function0 {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Boolean.TRUE;
    }
}
