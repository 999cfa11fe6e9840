package com.kwai.framework.perf.degrade;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import degrade.DegradeConfig;

/** The degrade configs by strategy id; a strategy with none set is not degraded (null). */
public final class DegradeManager {
    private static final Map<String, DegradeConfig> CONFIGS = new ConcurrentHashMap<>();

    private DegradeManager() {
    }

    public static DegradeConfig getConfig(String strategyId) {
        return strategyId == null ? null : CONFIGS.get(strategyId);
    }
}
