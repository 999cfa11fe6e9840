package preload;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, for each layout whose views are preloaded, how many preloaded views were used.
 */
public class PreloadTracker {
    private final Map<Integer, Integer> used = new HashMap<>();

    public void track(int layoutId) {
        if (!used.containsKey(layoutId)) {
            used.put(layoutId, 0);
        }
    }

    public boolean isTracked(int layoutId) {
        return used.containsKey(layoutId);
    }

    public void onViewUsed(int layoutId) {
        Integer count = used.get(layoutId);
        used.put(layoutId, count == null ? 1 : count + 1);
    }
}
