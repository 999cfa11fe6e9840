package com.kwai.video.editorsdk2.model;

import java.util.HashMap;
import java.util.Map;

/** A map the editor SDK hands out read-only, as ImmutableArray does for arrays; copies in and out. */
public class ImmutableMap<K, V> {
    private final Map<K, V> items;

    public ImmutableMap(Map<K, V> items) {
        this.items = new HashMap<>(items);
    }

    public Map<K, V> toNormalMap() {
        return new HashMap<>(items);
    }
}
