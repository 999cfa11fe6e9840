package cacheregistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The separately registered (independent) bitmap memory caches, by cache name. Each entry holds
 * that cache's config, e.g. "max_size_bytes" as an Integer. Counted as enabled once any cache is
 * registered.
 */
public final class BitmapCacheRegistry {
    public static final Map<String, Map<String, Object>> registry = new ConcurrentHashMap<>();

    public static boolean isEnabled() {
        return !registry.isEmpty();
    }
}
