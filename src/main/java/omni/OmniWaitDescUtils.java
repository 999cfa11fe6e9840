/*
 * Builds wait-time text. minutesSince turns a millisecond timestamp and the server clock into
 * fractional minutes. formatMinutes picks one of three string resources and puts a truncated whole
 * number before it.
 */
package omni;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import clock.ServerClock;

import org.jetbrains.annotations.NotNull;

public final class OmniWaitDescUtils {
    @NotNull
    public static final OmniWaitDescUtils INSTANCE = new OmniWaitDescUtils();

    public final double minutesSince(long createTimeMs) {
        Object proxyResult = PatchProxy.applyLong(OmniWaitDescUtils.class, "4", this, createTimeMs);
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).doubleValue();
        }
        // Divides by 1000 and then 60, so a 90,000 ms difference gives 1.5; the sign follows
        // createTimeMs minus server time.
        return (createTimeMs - ServerClock.now()) / 1000.0D / 60.0D;
    }

    public final String formatMinutes(double minutes) {
        Object proxyResult = PatchProxy.applyDouble(OmniWaitDescUtils.class, "5", this, minutes);
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // 90 gives 1 with the first resource, 30.7 gives 30 with the second, and 0.5 gives 30 with
        // the third; each part is padded with spaces.
        return (minutes > 60.0D ? " " + (int)(minutes / 60) + " " + AppContext.getString(2131832104) : minutes > 1.0D ? " " + (int)minutes + " " + AppContext.getString(2131831592) : " " + (int)(60 * minutes) + " " + AppContext.getString(2131831749));
    }

}
