/*
 * Receives a single result as a map from string keys to values of any type.
 */
package krn.event;

import java.util.Map;

public interface MapResultCallback {
    void onResult(Map<String, Object> resultMap);
}
