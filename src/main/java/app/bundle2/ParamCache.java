/*
 * Shares one concurrent map of named values across threads through static access.
 */
package app.bundle2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParamCache {
    public static final ParamCache instance = new ParamCache();

    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    // Accessor for the shared cache.
    public static final Map access$getCache$p(ParamCache paramCache) {
        // The argument is ignored; every call returns the same static map.
        return cache;
    }
}
