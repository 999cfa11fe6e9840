package app.deviceinfo2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jsbridge.BridgeFunction;

/**
 * The app's native functions for Yoda pages, by namespace and command. A function registered
 * again under the same names replaces the one before.
 */
public final class YodaFunctionRegistry {
    private static final YodaFunctionRegistry INSTANCE = new YodaFunctionRegistry();

    private final Map<String, BridgeFunction> functions = new ConcurrentHashMap<>();

    private YodaFunctionRegistry() {
    }

    public static YodaFunctionRegistry getInstance() {
        return INSTANCE;
    }

    public void registerFunction2(String nameSpace, String command, BridgeFunction function) {
        functions.put(nameSpace + "." + command, function);
    }

    /** The function registered under the namespace and command; null when there is none. */
    public BridgeFunction getFunction(String nameSpace, String command) {
        return functions.get(nameSpace + "." + command);
    }
}
