/*
 * Holds the jank threshold, stack depth and collect timeout, with a mask constructor that can
 * substitute fixed defaults.
 */
package app.jank.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JankInternal {
    public final int jankThreshold;
    public final int stackDepth;

    public final int getStackDepth() {
        return stackDepth;
    }

    public final int getCollectTimeout() {
        return collectTimeout;
    }

    public final int collectTimeout;

    /**
     * For example, mask 7, as used by the no-arg constructor and FpsMonitorConfig.Builder, sets
     * bits 1, 2 and 4. It ignores all three arguments and yields 84, 232 and 5000. Mask 4 keeps
     * the first two arguments and defaults only the timeout.
     */
    public JankInternal(int jankThreshold, int stackDepth, int collectTimeout, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // bits set in mask select the default for the matching argument
        int thresholdBit = mask & 1;
        if (thresholdBit != 0) {
            jankThreshold = 84;
        }
        int stackDepthBit = mask & 2;
        if (stackDepthBit != 0) {
            stackDepth = 232;
        }
        int timeoutBit = mask & 4;
        if (timeoutBit != 0) {
            collectTimeout = 5000;
        }

        this.jankThreshold = jankThreshold;
        this.stackDepth = stackDepth;
        this.collectTimeout = collectTimeout;
    }

    public JankInternal() {
        this(0, 0, 0, 7, null);
    }
}
