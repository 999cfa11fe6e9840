package registry;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks a KCMP page hands to the native side, kept per instance under the id the native side
 * calls them back with. A callback that returns true stays registered; any other result drops it.
 */
public final class FunctionRefRegistry {
    public static final FunctionRefRegistry INSTANCE = new FunctionRefRegistry();

    /** Instance id to (callback id to callback). */
    public static final Map<String, Map<String, Function1<Object, Object>>> functionRefs = new HashMap<>();

    private static int nextId;

    private FunctionRefRegistry() {
    }

    /** Registers the callback for the instance and returns its id. */
    public static synchronized String register(String instanceId, Function1<Object, Object> callback) {
        String fnId = String.valueOf(++nextId);
        Map<String, Function1<Object, Object>> refs = functionRefs.get(instanceId);
        if (refs == null) {
            refs = new HashMap<>();
            functionRefs.put(instanceId, refs);
        }
        refs.put(fnId, callback);
        return fnId;
    }

    public static synchronized void removeFunctionRef(String instanceId, String fnId) {
        Map<String, Function1<Object, Object>> refs = functionRefs.get(instanceId);
        if (refs != null) {
            refs.remove(fnId);
            if (refs.isEmpty()) {
                functionRefs.remove(instanceId);
            }
        }
    }
}
