/*
 * Immutable snapshot of collect timeout, jank threshold and stack depth, copied from a mutable
 * Builder at construction.
 */
package app.jank.config;

public class JankConfig {
    public final long collectTimeout;
    public final int jankThreshold;
    public final int stackDepth;

    /**
     * Later changes to the builder leave this instance untouched.
     */
    public JankConfig(Builder builder) {
        collectTimeout = builder.collectTimeout;
        jankThreshold = builder.jankThreshold;
        stackDepth = builder.stackDepth;
    }

    public static class Builder {
        public long collectTimeout;
        public int jankThreshold;
        public int stackDepth;
    }
}
