// Stands in for the start parameters of the maker's cross-platform page engine (KCMP), which no
// registry serves; a page rendered with the defaults gets no extra parameters.
package params;

import java.util.HashMap;
import java.util.Map;

public final class KLingCreateParams {
    private KLingCreateParams() {
    }

    public static Map<String, Object> defaultParams() {
        return new HashMap<>();
    }
}
