/*
 * Merges a loaded list of EmotionMessage items into the cache's map, creating the map on first
 * use, and then stamps lastUpdated with the current time.
 */
package emotion.cache;

import app.emotion.EmotionMessage;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;

public final class RecentEmojiConsumer implements Consumer {
    public final RecentEmojiCache cache;

    public RecentEmojiConsumer(RecentEmojiCache cache) {
        this.cache = cache;
    }

    @Override
    public final void accept(Object obj) {
        RecentEmojiCache recentEmojiCache = this.cache;
        List list = (List) obj;
        if (recentEmojiCache.entries == null) {
            recentEmojiCache.entries = new LinkedHashMap<>();
        }
        // Walks from the end, so the list's first element is put last. An existing code keeps its
        // place in the map's insertion order but takes the new value.
        for (int size = list.size() - 1; size >= 0; size--) {
            EmotionMessage obj2 = (EmotionMessage) list.get(size);
            recentEmojiCache.entries.put(obj2.code, obj2);
        }
        recentEmojiCache.lastUpdated = System.currentTimeMillis();
    }
}
