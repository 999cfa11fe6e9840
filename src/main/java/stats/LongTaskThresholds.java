package stats;

/**
 * When a pool task counts as long, in milliseconds; a threshold of 0 or less is off.
 */
public final class LongTaskThresholds {
    public static long longWaitTimeMs;
    public static long longCpuTimeMs;
    public static long longWallTimeMs;

    private LongTaskThresholds() {
    }
}
