package com.kuaishou.krn.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import krn.event.MapResultCallback;

/**
 * The native side's receivers of KRN page events, by event name: a container registers the
 * callback an event from its page goes to (e.g. "kds_bottomSheet_changeState_clickArea") and
 * removes it when it goes away.
 */
public final class KrnEventManager {
    private static final KrnEventManager instance = new KrnEventManager();

    public final Map<String, MapResultCallback> callbacks = new ConcurrentHashMap<>();

    public static KrnEventManager getInstance() {
        return instance;
    }
}
