/*
 * Process-wide holder of two mutable static timestamps, the last click and the last show; INSTANCE
 * itself carries no state.
 */
package album2;

import org.jetbrains.annotations.NotNull;

public final class TimeHolder {
    @NotNull
    public static final TimeHolder INSTANCE = new TimeHolder();

    public static long lastClickTime;
    public static long lastShowTime;
}
