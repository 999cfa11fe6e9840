package com.kwai.bridge.finder;

/**
 * Where a bridge call's method was found: the request context, the finder's cache, the bridge
 * registry or a registered bridge module. The key is what the call's stat event reports.
 */
public enum BridgeSource {
    UN_KNOW("unknown"),
    CACHE("cache"),
    BRIDGE_REGISTRY("bridgeRegistry"),
    BRIDGE_MODULE("bridgeModule");

    private final String key;

    BridgeSource(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
