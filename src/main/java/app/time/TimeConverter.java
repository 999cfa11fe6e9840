/*
 * Converts milliseconds to whole seconds, rounding half up. PatchProxy is consulted first, and any
 * result it returns replaces the computation.
 */
package app.time;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

/**
 * 毫秒转秒：四舍五入，正数时长至少为 1 秒，非正数为 0。
 */
public final class TimeConverter {

    @NotNull
    public static final TimeConverter instance = new TimeConverter();

    public final int millisToSeconds(long millis) {
        Object result = PatchProxy.applyLong(TimeConverter.class, "1", this, millis);
        if(result != PatchProxyResult.class) {
            return ((Number)result).intValue();
        }
        // E.g. 1 ms gives 1, 1499 gives 1 and 1500 gives 2; zero or negative input gives 0.
        if(! (millis <= 0L)) {
            return Math.max(1, ((int)((millis + 500) / 1000)));
        }
        return 0;
    }
}
