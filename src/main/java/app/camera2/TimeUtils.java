/*
 * Reads the monotonic clock in milliseconds or microseconds; the values are meaningful only as
 * differences, not as wall time.
 */
package app.camera2;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static long nowMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime()); // to convert time units
    }

    public static long nowMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }
}
