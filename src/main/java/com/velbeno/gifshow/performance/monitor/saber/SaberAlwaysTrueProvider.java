/*
 * Kotlin no-argument function that returns Boolean.TRUE on every call; reading traceFlag does not
 * influence the result.
 */
package com.velbeno.gifshow.performance.monitor.saber;

import kotlin.jvm.functions.Function0;

public final class SaberAlwaysTrueProvider implements Function0 {
    public static final SaberAlwaysTrueProvider INSTANCE = new SaberAlwaysTrueProvider();

    @Override
    public final Object invoke() {
        int i = SaberTraceInitModule.traceFlag;
        return Boolean.TRUE;
    }
}
