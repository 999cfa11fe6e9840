package modules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Values as they cross the bridge to a native module: lists go as arrays, other values as they
 * are.
 */
public final class BridgeValues {
    private BridgeValues() {
    }

    public static Object wrap(Object value) {
        return value instanceof List ? ((List<?>) value).toArray() : value;
    }

    public static Object unwrap(Object value) {
        return value instanceof Object[] ? new ArrayList<>(Arrays.asList((Object[]) value)) : value;
    }
}
