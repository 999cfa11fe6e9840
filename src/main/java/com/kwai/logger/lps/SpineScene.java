package com.kwai.logger.lps;

/**
 * One second in which the log rate reached the spine limit: the second and how many lines it
 * had.
 */
public class SpineScene {
    public final long second;
    public final long count;

    public SpineScene(long second, long count) {
        this.second = second;
        this.count = count;
    }

    @Override
    public String toString() {
        return "SpineScene{second=" + second + ", count=" + count + "}";
    }
}
