package clock;

/**
 * The local wall clock, in milliseconds, as the KCMP bridge stamps its pager timings.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
