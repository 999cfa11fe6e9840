package stringres;

import java.util.Collections;
import java.util.Map;

/**
 * The texts of the web container by key. The map is empty.
 */
public final class StringRegistry {
    public static final Map<String, String> values = Collections.emptyMap();

    private StringRegistry() {
    }
}
