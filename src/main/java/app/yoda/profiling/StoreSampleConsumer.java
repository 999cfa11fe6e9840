/*
 * Stores each PerformanceSample from the stream as the profiler's lastSample, overwriting the
 * previous one so only the newest is kept.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaProfiler;

public final class StoreSampleConsumer
implements io.reactivex.functions.Consumer {
    public final YodaProfiler profiler;

    public StoreSampleConsumer(YodaProfiler yodaProfiler) {
        this.profiler = yodaProfiler;
    }

    @Override
    public final void accept(Object object) {
        this.profiler.lastSample = (PerformanceSample)object;
    }
}
