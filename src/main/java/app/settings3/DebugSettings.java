package app.settings3;

/**
 * Mutable static fields with defaults, so every reader in the process shares one copy.
 */
public class DebugSettings {
    public static boolean enabled;
    public static String buildFlavor = "debug";
    public static String versionSuffix = "";
    public static boolean networkEnabled = false;
    public static boolean logEnabled = false;
    public static boolean overlayEnabled = false;
    public static int sessionCount = 0;
    public static String token = "";
    public static String accountId = "";
    /** Shows the player's debug info over feed videos. */
    public static boolean debugInfoEnabled = false;
    /** Shows the Hodor (download cache) debug info over feed videos. */
    public static boolean hodorInfoEnabled = false;

    public static boolean isDebugInfoEnabled() {
        return debugInfoEnabled;
    }

    public static boolean isHodorInfoEnabled() {
        return hodorInfoEnabled;
    }
}
