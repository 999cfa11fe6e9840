/*
 * Gives extra info for block reports. Each call builds a new LinkedHashMap and copies every entry
 * of PerfExtraInfo.getInfo() into it, so the caller can change the result without touching the
 * source map.
 */
package com.velbeno.gifshow.performance.monitor.block;

import java.util.LinkedHashMap;

import perfinfo.PerfExtraInfo;

import kotlin.jvm.functions.Function0;

public final class BlockMonitorInfoProvider implements Function0 {

    public static final BlockMonitorInfoProvider INSTANCE = new BlockMonitorInfoProvider();

    @Override
    public final Object invoke() {
        BlockMonitorInitModule.INSTANCE.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(PerfExtraInfo.getInfo());
        return linkedHashMap;
    }
}
