/*
 * Maps each Long tick from an RxJava stream to a profiler sample by calling collectSample on the
 * held profiler; the tick value itself is never used.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaProfiler;

public final class BridgeStateMapper
implements io.reactivex.functions.Function {
    public final YodaProfiler profiler;

    public BridgeStateMapper(YodaProfiler yodaProfiler) {
        this.profiler = yodaProfiler;
    }

    @Override
    public final Object apply(Object object) {
        YodaProfiler yodaProfiler = this.profiler;
        Long tick = (Long)object;
        return yodaProfiler.collectSample();
    }
}
