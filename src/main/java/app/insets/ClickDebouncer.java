/*
 * Rejects repeated clicks that come within 800 ms of the last accepted click. All callers in the
 * process share one static timestamp, so any two buttons that use it share a single window. Only
 * accepted clicks move the timestamp. A burst of rejected clicks therefore doesn't extend the
 * window.
 */
package app.insets;

import android.os.SystemClock;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class ClickDebouncer {

    /**
     * The elapsedRealtime of the last accepted click. It starts at 0, so a call made within 800 ms
     * of boot still counts as fast.
     */
    public static long lastClickTime;

    // Returns true when called again within 800 ms of the last accepted click.
    public static boolean isFastClick() {
        Object apply = PatchProxy.apply(null, ClickDebouncer.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // A second hook keyed on the 800 ms window can supply the answer. When it does,
        // lastClickTime is left unchanged.
        Object applyLong = PatchProxy.applyLong(ClickDebouncer.class, "2", null, 800L);
        boolean isFast;
        if (applyLong != PatchProxyResult.class) {
            isFast = ((Boolean) applyLong).booleanValue();
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Worked example: clicks at 1000, 1500 and 1900 ms. The click at 1000 is accepted and
            // stored. The click at 1500 is fast, since 500 < 800. The click at 1900 is accepted,
            // since 900 ≥ 800 measured from 1000.
            if (Math.abs(elapsedRealtime - lastClickTime) < 800L) {
                isFast = true;
            } else {
                lastClickTime = elapsedRealtime;
                isFast = false;
            }
        }
        return isFast;
    }
}
