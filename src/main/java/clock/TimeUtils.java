package clock;

/**
 * The local wall clock, in milliseconds since the epoch; kcmp's pager timestamps are read from it.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
