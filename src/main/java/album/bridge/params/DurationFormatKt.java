/*
 * Formats milliseconds as seconds with one decimal in the default locale, for example 1500 gives
 * "1.5".
 */
package album.bridge.params;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class DurationFormatKt {
    @NotNull
    public static final String formatMillisAsSeconds(long ms) {
        return String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf((double)ms / 1000.0)}, 1));
    }
}
