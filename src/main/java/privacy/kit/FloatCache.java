/*
 * Process-wide map from String to Float. ConcurrentHashMap allows concurrent access but rejects
 * null keys and values.
 */
package privacy.kit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FloatCache {
    public static Map<String, Float> floatValues = new ConcurrentHashMap<>();
}
