/*
 * The enabled supplier that SaberTraceInitModule puts into the tracer config; it returns Boolean
 * true on every call.
 */
package com.velbeno.gifshow.performance.monitor.saber;

import kotlin.jvm.functions.Function0;

public final class SaberEnabledSupplier implements Function0 {
    public static final SaberEnabledSupplier INSTANCE = new SaberEnabledSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int traceFlag = SaberTraceInitModule.traceFlag;
        return Boolean.TRUE;
    }
}
