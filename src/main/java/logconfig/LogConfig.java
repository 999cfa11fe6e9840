package logconfig;

/**
 * Log switches; 0 in release builds, where the extra logging they guard stays off.
 */
public final class LogConfig {
    public static int level;
    public static int logLevel;
    public static int debugLevel;
    public static int debugFlag;
    public static int logOptFlag;
    public static int state;
    /** Share of click logs sent, 0 to 1. */
    public static float sampleRate;
    /** Extra info logging; off in release builds. */
    public static boolean LOG_ENABLE;
    /** Whether the player library loader is set up with the player's native log; off in release builds. */
    public static boolean klogLoaderEnabled;

    private LogConfig() {
    }
}
