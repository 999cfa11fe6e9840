package app.exception;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-host counts of failed and successful CDN loads, read into each CDN resource load stat
 * event; a host with no count (or a null host) reads 0.
 */
public final class CdnCounter {
    private static final Map<String, Integer> FAIL_COUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> SUCCESS_COUNTS = new ConcurrentHashMap<>();

    private CdnCounter() {
    }

    public static int getFailCount(String host) {
        return host == null ? 0 : FAIL_COUNTS.getOrDefault(host, 0);
    }

    public static int getSuccessCount(String host) {
        return host == null ? 0 : SUCCESS_COUNTS.getOrDefault(host, 0);
    }
}
