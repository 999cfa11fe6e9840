package com.kuaishou.krn.model;

/**
 * Times and facts of one bundle load, filled in as the load goes on and reported at its end.
 * Times are wall-clock milliseconds unless named otherwise.
 */
public class KrnBundleLoadInfo {
    public boolean traceEnabled;

    public long instanceStartTime;
    public int instanceCount;
    public int instanceSource;
    /** SystemClock.elapsedRealtime when the instance was ready. */
    public long instanceReadyTime;
    public int codeCacheUsed;
    public boolean useMetaDiskCache;
    public String loadState;

    public long preloadStartTime;
    public long preloadCreateTime;
    public int preloadV8Lite;

    public long createTime;
    public long createStartTime;
    public long createEndTime;
    public long prepareEndTime;
}
