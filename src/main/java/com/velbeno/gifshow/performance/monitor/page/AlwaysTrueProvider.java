/*
 * Kotlin no-argument function that returns Boolean.TRUE on every call, ignoring any preference or
 * build state.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function0;

public final class AlwaysTrueProvider implements Function0 {
    public static final AlwaysTrueProvider INSTANCE = new AlwaysTrueProvider();

    @Override
    public final Object invoke() {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        return Boolean.TRUE;
    }
}
