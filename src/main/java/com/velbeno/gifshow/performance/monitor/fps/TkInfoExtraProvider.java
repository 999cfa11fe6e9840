/*
 * Supplies extra FPS report data. Each call returns a new LinkedHashMap with one entry, "tkInfo",
 * mapped to a newly created JankStackReporter.
 */
package com.velbeno.gifshow.performance.monitor.fps;

import java.util.LinkedHashMap;

import app.jank2.JankStackReporter;

import kotlin.jvm.functions.Function0;

public final class TkInfoExtraProvider implements Function0 {

    public static final TkInfoExtraProvider INSTANCE = new TkInfoExtraProvider();

    @Override
    public final Object invoke() {
        FPSMonitorInitModule.INSTANCE.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("tkInfo", new JankStackReporter());
        return linkedHashMap;
    }
}
