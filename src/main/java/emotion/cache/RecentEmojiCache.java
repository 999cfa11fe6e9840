/*
 * Process-wide holder for recently used emoji: a LinkedHashMap of EmotionMessage by code, plus the
 * time it was last filled. getInstance uses double-checked locking on the volatile field, so
 * concurrent first calls create one instance.
 */
package emotion.cache;

import app.emotion.EmotionMessage;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public class RecentEmojiCache {
    public static volatile RecentEmojiCache instance;
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(30);
    public final int maxSize = 24;
    public LinkedHashMap<String, EmotionMessage> entries;
    public long lastUpdated;
    public final String codeKey = "emoji_code";
    public final String idKey = "emoji_id";
    public final String urlKey = "emoji_url";

    public static RecentEmojiCache getInstance() {
        if (instance == null) {
            synchronized (RecentEmojiCache.class) {
                if (instance == null) {
                    instance = new RecentEmojiCache();
                }
            }
        }
        return instance;
    }
}
