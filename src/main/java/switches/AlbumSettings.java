package switches;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The album's settings received so far, by key.
 */
public final class AlbumSettings {
    public static final Map<String, String> settings = new ConcurrentHashMap<>();

    private AlbumSettings() {
    }
}
