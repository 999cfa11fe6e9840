/*
 * Supplies extra parameters per event type; by default an immutable empty map.
 */
package app.config7;

import java.util.Collections;
import java.util.Map;

public interface ExtraParamsProvider {
    default Map<String, Object> getParams(int eventType) {
        return Collections.emptyMap();
    }
}
