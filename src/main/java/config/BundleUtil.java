package config;

/**
 * Switches of the crash log: whether crash reports carry the user's recent actions (the user
 * trace). Off until the start turns it on.
 */
public final class BundleUtil {
    public static boolean userTraceEnabled;

    private BundleUtil() {
    }
}
