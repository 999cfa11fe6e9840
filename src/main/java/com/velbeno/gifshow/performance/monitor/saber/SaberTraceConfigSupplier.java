/*
 * The config supplier that SaberTraceInitModule puts into the tracer config; each call reads
 * AppContextHolder.traceEnabled again and returns its current value.
 */
package com.velbeno.gifshow.performance.monitor.saber;

import kotlin.jvm.functions.Function0;

import app.context.AppContextHolder;

public final class SaberTraceConfigSupplier implements Function0 {
    public static final SaberTraceConfigSupplier INSTANCE = new SaberTraceConfigSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int traceFlag = SaberTraceInitModule.traceFlag;
        return AppContextHolder.traceEnabled;
    }
}
