/*
 * Kotlin no-argument function that returns AppContextHolder.debugEnabled as it stands when called,
 * so a later change to that field shows in the next call.
 */
package com.velbeno.gifshow.performance.monitor.saber;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

public final class SaberConfigProvider implements Function0 {
    public static final SaberConfigProvider INSTANCE = new SaberConfigProvider();

    @Override
    public final Object invoke() {
        int i = SaberTraceInitModule.traceFlag;
        return AppContextHolder.debugEnabled;
    }
}
