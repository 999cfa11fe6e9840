/*
 * Static, process-wide trace state: a set of names recorded once, and a stack of section names and
 * start times that mirrors AndroidX TraceCompat sections. Begin and end calls must pair up by
 * name.
 */
package animation;

import app.startup2.LogOptFlag;

import java.util.HashSet;
import java.util.Set;

public class LottieTrace
{
    public static final Set<String> seenNames;
    public static boolean enabled;
    public static int depth;
    public static int skipped;
    public static boolean tracing;
    /**
     * Must hold at least 20 entries before tracing is switched on, because beginSection indexes
     * them by depth up to 19.
     */
    public static String[] sectionNames;
    public static long[] sectionStartTimes;
    
    static {
        seenNames = new HashSet<String>();
        LottieTrace.tracing = false;
        LottieTrace.depth = 0;
        LottieTrace.skipped = 0;
    }
    
    public static void recordOnce(final String s) {
        if (LottieTrace.seenNames.contains(s)) {
            return;
        }
        int logOptFlag = LogOptFlag.logOptFlag;
        LottieTrace.seenNames.add(s);
    }
    
    public static void checkDebug(final String s) {
        if (LottieTrace.enabled) {
            int logOptFlag = LogOptFlag.logOptFlag;
        }
    }
    
    /**
     * Stores the name and start time at the current depth and opens the platform section. It then
     * increments depth, so the next begin nests one slot deeper.
     */
    public static void beginSection(final String sectionName) {
        if (!LottieTrace.tracing) {
            return;
        }
        // Sections nested deeper than 20 are only counted, not traced.
        if (LottieTrace.depth == 20) {
            ++LottieTrace.skipped;
            return;
        }
        LottieTrace.sectionNames[LottieTrace.depth] = sectionName;
        LottieTrace.sectionStartTimes[LottieTrace.depth] = System.nanoTime();
        androidx.core.os.TraceCompat.beginSection(sectionName);
        ++LottieTrace.depth;
    }
    
    /**
     * An end that pairs with a begin skipped beyond depth 20 only decrements skipped and returns
     * 0, and this check comes before the tracing check. Otherwise the name must match the one on
     * top of the stack, and an end with no open section also throws. Example: 2,500,000 ns elapsed
     * returns 2.5 ms.
     */
    public static float endSection(final String sectionName) {
        if (LottieTrace.skipped > 0) {
            --LottieTrace.skipped;
            return 0.0f;
        }
        if (!LottieTrace.tracing) {
            return 0.0f;
        }
        --LottieTrace.depth;
        if (LottieTrace.depth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
        if (!sectionName.equals(LottieTrace.sectionNames[LottieTrace.depth])) {
            throw new IllegalStateException("Unbalanced trace call " + sectionName + ". Expected " + LottieTrace.sectionNames[LottieTrace.depth] + ".");
        }
        androidx.core.os.TraceCompat.endSection();
        return (System.nanoTime() - LottieTrace.sectionStartTimes[LottieTrace.depth]) / 1000000.0f;
    }
}
