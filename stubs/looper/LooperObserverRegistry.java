// Stands in for the looper-observer SDK's registry (API 29 and later), which no registry serves:
// it keeps the listeners by tag. No looper hook is installed here, so none is called.
package looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LooperObserverRegistry {

    public static final Map<String, LooperObserver.LooperListener> listeners = new ConcurrentHashMap<>();

    private LooperObserverRegistry() {
    }

    public static void register(String tag, LooperObserver.LooperListener listener) {
        listeners.put(tag, listener);
    }

    public static void unregister(String tag) {
        listeners.remove(tag);
    }
}
