/*
 * Block-report info provider that matches the other two. Each call returns a fresh LinkedHashMap
 * holding a copy of PerfExtraInfo.getInfo(), so changes to the result stay local to the caller.
 */
package com.velbeno.gifshow.performance.monitor.block;

import java.util.LinkedHashMap;

import perfinfo.PerfExtraInfo;

import kotlin.jvm.functions.Function0;

public final class BlockMonitorInfoProviderThree implements Function0 {

    public static final BlockMonitorInfoProviderThree INSTANCE = new BlockMonitorInfoProviderThree();

    @Override
    public final Object invoke() {
        BlockMonitorInitModule.INSTANCE.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(PerfExtraInfo.getInfo());
        return linkedHashMap;
    }
}
