package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaProfiler;

public final class NotifySampleConsumer
implements ph2.g_2 {
    public final YodaProfiler profiler;

    public NotifySampleConsumer(YodaProfiler yodaProfiler) {
        this.profiler = yodaProfiler;
    }

    @Override
    public final void accept(Object object) throws Exception {
        YodaProfiler yodaProfiler = this.profiler;
        PerformanceSample profiling = (PerformanceSample)object;
        ph2.g_2<PerformanceSample> consumer = yodaProfiler.sampleConsumer;
        if (consumer != null) {
            consumer.accept(profiling);
        }
    }
}
