/*
 * Copies ScrollPosition objects from a loaded list into the cache's map, keyed by emotionId, and
 * creates a HashMap on first use. Null items and items of other types are skipped. A later item
 * with the same id replaces an earlier one, and entries with other ids stay.
 */
package emotion.cache;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScrollPositionConsumer implements Consumer {
    public final ScrollPositionCache cache;

    public ScrollPositionConsumer(ScrollPositionCache cache) {
        this.cache = cache;
    }

    @Override
    public final void accept(Object obj) {
        ScrollPositionCache scrollPositionCache = this.cache;
        List list = (List) obj;
        if (scrollPositionCache.entries == null) {
            scrollPositionCache.entries = new HashMap<>();
        }
        for (Object obj2 : list) {
            if (obj2 != null && (obj2 instanceof ScrollPositionCache.ScrollPosition)) {
                Map<String, ScrollPositionCache.ScrollPosition> map = scrollPositionCache.entries;
                ScrollPositionCache.ScrollPosition scrollPosition = (ScrollPositionCache.ScrollPosition) obj2;
                map.put(scrollPosition.emotionId, scrollPosition);
            }
        }
    }
}
