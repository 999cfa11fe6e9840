package feedtrack;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, for each screen (context), the hash of the feed item selected last.
 */
public final class FeedSelectTracker {
    private static final Map<Context, Integer> selected = new WeakHashMap<>();

    private FeedSelectTracker() {
    }

    public static void onSelect(Context context, int itemHash) {
        synchronized (selected) {
            selected.put(context, itemHash);
        }
    }
}
