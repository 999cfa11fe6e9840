package stringres;

import java.util.Collections;
import java.util.Map;

/**
 * The texts of the web container by key. None are known in this build.
 */
public final class StringRegistry {
    public static final Map<String, String> values = Collections.emptyMap();

    private StringRegistry() {
    }
}
