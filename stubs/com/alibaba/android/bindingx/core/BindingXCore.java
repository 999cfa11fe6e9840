// Stands in for the core of the npm module react-native-bindingx (Alibaba's BindingX), whose
// Android code no Maven registry serves: it keeps the event handlers registered by event type; no
// binding engine runs them here.
package com.alibaba.android.bindingx.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BindingXCore {

    /** Makes a new handler for each binding of its event type. */
    public interface HandlerCreator {
        Object create();
    }

    private static final Map<String, HandlerCreator> GLOBAL_HANDLERS = new ConcurrentHashMap<>();

    private BindingXCore() {
    }

    public static void registerGlobalEventHandler(String eventType, HandlerCreator creator) {
        GLOBAL_HANDLERS.put(eventType, creator);
    }

    public static HandlerCreator getGlobalEventHandler(String eventType) {
        return GLOBAL_HANDLERS.get(eventType);
    }
}
