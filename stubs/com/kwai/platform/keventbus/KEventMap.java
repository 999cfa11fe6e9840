// Stands in for the event registry of the KEventBus SDK (com.kwai.platform.keventbus), which no
// registry serves: the class a named event's JSON value is read as, by event name.
package com.kwai.platform.keventbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KEventMap {
    public static final Map<String, Class<?>> eventClasses = new ConcurrentHashMap<>();

    private KEventMap() {
    }
}
