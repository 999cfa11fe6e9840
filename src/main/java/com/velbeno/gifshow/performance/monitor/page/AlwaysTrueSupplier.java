/*
 * Singleton Kotlin no-arg function whose invoke returns Boolean.TRUE on every call, whatever the
 * configuration.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

public final class AlwaysTrueSupplier implements Function0<Boolean> {
    public static final AlwaysTrueSupplier instance = new AlwaysTrueSupplier();

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
