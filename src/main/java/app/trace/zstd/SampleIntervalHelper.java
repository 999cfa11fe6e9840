/*
 * Holds static sampling state (the sampler thread, the runnable taken from TraceSampler and a
 * running flag) and derives the sampling interval from the active trace config.
 */
package app.trace.zstd;

import com.kwai.performance.fluency.trace.monitor.TraceSampler;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SampleIntervalHelper {
    @NotNull
    public static  final SampleIntervalHelper instance = new SampleIntervalHelper();
    @Nullable
    public static Thread samplingThread = null;
    
    @NotNull
    public static final Runnable samplingTask = TraceSampler.sampleRunnable;
    
    public static boolean isSampling = false;
    
    // Sampling frequency (per second) turned into an interval, clamped to 1..1000
    public final long getIntervalMillis() {
        TraceConfigModel model = TraceManager.instance.getConfig();
        long frequency = model == null ? 100L : model.freqency;
        // Out-of-range values become 1000, not the nearest bound: 100 gives 10 ms, 3 gives 333 by
        // integer division, 0 or 5000 give 1 ms; with no config the default 100 gives 10 ms.
        return 1000L / (frequency > 1000L || frequency < 1L ? 1000L : frequency);
    }
}
