package app.yoda.profiling;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jsbridge.BridgeFunction;

/**
 * The web container's own page functions by namespace and command, and whether the app has
 * finished registering them (ready).
 */
public class YodaBridgeHandler {
    private final ConcurrentHashMap<String, Map<String, BridgeFunction>> functions = new ConcurrentHashMap<>();

    public volatile boolean ready;

    /** Adds a function; one registered again under the same names replaces the one before. */
    public void registerFunction(@NonNull String nameSpace, @NonNull String command, @NonNull BridgeFunction function) {
        functions.computeIfAbsent(nameSpace, key -> new ConcurrentHashMap<>()).put(command, function);
    }

    /** The function registered under the namespace and command; null when there is none. */
    public BridgeFunction getFunction(@NonNull String nameSpace, @NonNull String command) {
        Map<String, BridgeFunction> commands = functions.get(nameSpace);
        return commands != null ? commands.get(command) : null;
    }
}
