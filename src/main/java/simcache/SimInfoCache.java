package simcache;

/**
 * The SIM operator last read while the app was in the foreground.
 */
public final class SimInfoCache {
    private static volatile String simOperator;

    private SimInfoCache() {
    }

    public static void save(String operator) {
        simOperator = operator;
    }
}
