/*
 * Text callback that ignores the text it receives and only checks that the PerfAutoTestConfig
 * singleton is non-null, throwing NullPointerException if it is null.
 */
package com.velbeno.gifshow.init.module;

import java.util.Objects;

import perftest.PerfAutoTestConfig;

import screen.TextCallback;

public final class StartupStringCallback implements TextCallback {
    public static final StartupStringCallback INSTANCE = new StartupStringCallback();
    @Override
    public final void onText(String text) {
        int perfValue = PerfAutoTestInitModule.defaultFlags;
        Objects.requireNonNull(PerfAutoTestConfig.INSTANCE);
    }
}
