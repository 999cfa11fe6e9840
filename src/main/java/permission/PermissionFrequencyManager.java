package permission;

import storage.KeyValueStore;

/**
 * How often the app may ask for a permission type on behalf of a business: once per interval,
 * timed from the last recorded ask (kept in the key-value store).
 */
public final class PermissionFrequencyManager {
    static final long INTERVAL_MS = 48L * 60 * 60 * 1000;
    private static final PermissionFrequencyManager INSTANCE = new PermissionFrequencyManager();

    public static PermissionFrequencyManager getInstance() {
        return INSTANCE;
    }

    /** Whether the interval since the last ask has passed; record marks now as the last ask when it has. */
    public boolean isIntervalPassed(String type, boolean record, String biz) {
        String key = "permission_ask_" + type + "_" + biz;
        long now = System.currentTimeMillis();
        boolean passed = now - KeyValueStore.getLong(key, 0L) >= INTERVAL_MS;
        if (passed && record) {
            KeyValueStore.putLong(key, now);
        }
        return passed;
    }

    public boolean isFrequencyLimited(String type, String biz) {
        return !isIntervalPassed(type, false, biz);
    }
}
