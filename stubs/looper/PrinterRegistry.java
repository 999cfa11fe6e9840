// Stands in for the looper-observer SDK's printer registry (API 28 and earlier), which no registry
// serves: it keeps the listeners by tag. No printer is set on the looper here, so none is called.
package looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PrinterRegistry {

    public static final Map<String, PrinterListener> listeners = new ConcurrentHashMap<>();

    private PrinterRegistry() {
    }

    public static void register(String tag, PrinterListener listener) {
        listeners.put(tag, listener);
    }

    public static void unregister(String tag) {
        listeners.remove(tag);
    }
}
