package homeitem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The heights of the home grid's cells as last laid out, by adapter position.
 */
public final class ItemHeightCache {
    public static final Map<Integer, Integer> HEIGHTS = new ConcurrentHashMap<>();

    private ItemHeightCache() {
    }
}
