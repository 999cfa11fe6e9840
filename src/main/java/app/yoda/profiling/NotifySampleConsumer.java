/*
 * Forwards each PerformanceSample from a stream to the profiler's optional sampleConsumer; when
 * none is set the sample is dropped.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaProfiler;

public final class NotifySampleConsumer
implements io.reactivex.functions.Consumer {
    public final YodaProfiler profiler;

    public NotifySampleConsumer(YodaProfiler yodaProfiler) {
        this.profiler = yodaProfiler;
    }

    @Override
    public final void accept(Object object) throws Exception {
        YodaProfiler yodaProfiler = this.profiler;
        PerformanceSample profiling = (PerformanceSample)object;
        // The field is read on every call, so setting or clearing the consumer takes effect from
        // the next sample.
        io.reactivex.functions.Consumer<PerformanceSample> consumer = yodaProfiler.sampleConsumer;
        if (consumer != null) {
            consumer.accept(profiling);
        }
    }
}
