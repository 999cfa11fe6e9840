package switchstore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory state of the switch config client per user: when each user's last full request was
 * answered.
 */
public final class SwitchUserCache {

    public static final SwitchUserCache INSTANCE = new SwitchUserCache();

    private final Map<String, Long> requestTimeMap = Collections.synchronizedMap(new HashMap<>());

    /** User id to the time, in ms, of that user's last answered full request. */
    public Map<String, Long> getRequestTimeMap() {
        return requestTimeMap;
    }

    public void clear() {
        requestTimeMap.clear();
    }

    public static final class Holder {
        public static final SwitchUserCache INSTANCE = SwitchUserCache.INSTANCE;
    }
}
