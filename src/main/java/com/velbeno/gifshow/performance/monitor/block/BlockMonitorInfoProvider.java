package com.velbeno.gifshow.performance.monitor.block;

import java.util.LinkedHashMap;

import perfinfo.PerfExtraInfo;

import yi2.a_2;

public final class BlockMonitorInfoProvider implements a_2 {

    public static final BlockMonitorInfoProvider INSTANCE = new BlockMonitorInfoProvider();

    /**
     * Copies the extra perf info into a fresh map so callers never hold the source map.
     */
    @Override
    public final Object invoke() {
        BlockMonitorInitModule.INSTANCE.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // LinkedHashMap.putAll throws NullPointerException if getInfo returns null.
        linkedHashMap.putAll(PerfExtraInfo.getInfo());
        return linkedHashMap;
    }
}
