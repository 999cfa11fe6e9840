package debug;

/**
 * Debug switches; all off (0 or false) in release builds, where the extra logging and checks they
 * guard stay off.
 */
public final class DebugFlags {
    public static int debugEnabled;
    public static int debugLevel;
    public static int debugMode;
    public static int level;
    public static int logLevel;
    public static int LOG_OPT_FLAG;
    public static int DEBUG;
    public static boolean isDebug;
    public static boolean open;

    private DebugFlags() {
    }
}
