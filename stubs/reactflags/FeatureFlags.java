// Stands in for the switches of the maker's React Native fork, which no registry serves.
package reactflags;

public final class FeatureFlags {

    /** Whether the fork's modal hosts report alerts to the alert monitor. */
    public static boolean kdsAlertMonitor;

    private FeatureFlags() {
    }
}
