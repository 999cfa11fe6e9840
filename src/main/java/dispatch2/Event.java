package dispatch2;

/**
 * The KDS event package's events; in debug mode their dispatch is checked and logged.
 */
public final class Event {

    /** On in builds that are not release builds. */
    public static boolean debugMode;

    private Event() {
    }
}
