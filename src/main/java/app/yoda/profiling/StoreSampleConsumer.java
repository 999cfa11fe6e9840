package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaProfiler;

public final class StoreSampleConsumer
implements ph2.g_2 {
    public final YodaProfiler profiler;

    public StoreSampleConsumer(YodaProfiler yodaProfiler) {
        this.profiler = yodaProfiler;
    }

    @Override
    public final void accept(Object object) {
        this.profiler.lastSample = (PerformanceSample)object;
    }
}
