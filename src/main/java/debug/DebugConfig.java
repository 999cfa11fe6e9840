package debug;

/**
 * Debug levels; 0 in release builds, where the extra logging they guard stays off.
 */
public final class DebugConfig {
    public static int debugLevel;
    public static int logLevel;

    private DebugConfig() {
    }
}
