package monitorbase;

/**
 * The performance monitors' report events, written through the monitors' event log.
 */
public final class LogConstants {
    private LogConstants() {
    }

    /** A section's jank data (frames, janks, touches) under its scene. */
    public static void logJankStacks(String scene, String json) {
        EventLogger.INSTANCE.reportEvent(scene, json, false);
    }

    /** A custom statistic event, such as a TTI section's attribution. */
    public static void logCustomStat(String key, String json) {
        EventLogger.INSTANCE.reportEvent(key, json, false);
    }
}
