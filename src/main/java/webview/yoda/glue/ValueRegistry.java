/*
 * Process-wide string-to-int map; putIfAbsent keeps the first value stored for a key and ignores
 * later ones.
 */
package webview.yoda.glue;

import java.util.HashMap;
import java.util.Map;

public class ValueRegistry {
    public static final Map<String, Integer> valueMap = new HashMap<>();

    public static void putIfAbsent(String key, int value) {
        if (valueMap.containsKey(key)) {
            return;
        }
        valueMap.put(key, value);
    }

}
