/*
 * Provides extra block-report info. Each call copies all entries of PerfExtraInfo.getInfo() into a
 * new LinkedHashMap, so callers never share one result map between calls.
 */
package com.velbeno.gifshow.performance.monitor.block;

import java.util.LinkedHashMap;

import perfinfo.PerfExtraInfo;

import kotlin.jvm.functions.Function0;

public final class BlockMonitorInfoProviderTwo implements Function0 {

    public static final BlockMonitorInfoProviderTwo INSTANCE = new BlockMonitorInfoProviderTwo();

    @Override
    public final Object invoke() {
        BlockMonitorInitModule.INSTANCE.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(PerfExtraInfo.getInfo());
        return linkedHashMap;
    }
}
