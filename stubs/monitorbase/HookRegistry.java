// Stands in for the performance SDK's handler-message hook, which hooks Looper message dispatch
// inside ART/native code. No such hook exists here: listeners are kept by name, but no dispatch
// is ever reported to them.
package monitorbase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HookRegistry {
    private static final Map<String, FeedSeekBarComponent.ProgressState> HOOKERS = new ConcurrentHashMap<>();

    private HookRegistry() {
    }

    public static void register(String name, FeedSeekBarComponent.ProgressState hooker) {
        HOOKERS.put(name, hooker);
    }
}
