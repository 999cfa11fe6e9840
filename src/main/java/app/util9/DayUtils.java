/*
 * Day arithmetic on epoch milliseconds with fixed 86,400,000 ms days and no time zone.
 */
package app.util9;

import org.jetbrains.annotations.NotNull;

public final class DayUtils {
    @NotNull
    public static final DayUtils instance = new DayUtils();

    private static final long ONE_DAY_MILLISECONDS = 86400000;

    public final boolean isSameDay(long timeMillis, long otherTimeMillis) {
        // Compares day indexes: 0 and 86399999 fall on the same day, and 86400000 does not.
        return timeMillis / ONE_DAY_MILLISECONDS == otherTimeMillis / ONE_DAY_MILLISECONDS;
    }

    // difference in whole days, rounded up
    public final long daysBetween(long timeMillis, long otherTimeMillis) {
        // Example: a 1 ms difference gives 1, and exactly 86400000 ms also gives 1.
        return (otherTimeMillis - timeMillis + ONE_DAY_MILLISECONDS - 1) /  ONE_DAY_MILLISECONDS;
    }
}
