/*
 * Process-wide holder for saved scroll positions, held in a map keyed by emotion id. Each
 * ScrollPosition stores a position and an offset for one emotion id.
 */
package emotion.cache;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ScrollPositionCache {
    public static volatile ScrollPositionCache instance;
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(30);
    public Map<String, ScrollPosition> entries;

    public static class ScrollPosition {
        public String emotionId;
        public int position;
        public int offset;

        public ScrollPosition(String emotionId, int position, int offset) {
            this.emotionId = emotionId;
            this.position = position;
            this.offset = offset;
        }
    }
}
