/*
 * Forwards progress values to DPCodecBenchmark's _lambda$runSizeBenchmark$9 helper along with the
 * wrapped listener, a fixed start value of zero, and the iteration count and size captured at
 * construction.
 */
package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

public final class SizeBenchmarkProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;
    
    public final float iterations;
    
    public final int size;

    // The second argument is accepted but not kept; the start progress is always zero.
    public SizeBenchmarkProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener, float subProgressWeight, float iterations, int i) {
        listener = onProgressListener;
        this.iterations = iterations;
        size = i;
    }

    @Override
    public final void onProgress(float f) {
        // The 0.0f start argument is fixed here, so instances differ only in listener, iterations
        // and size.
        DPCodecBenchmark._lambda$runSizeBenchmark$9(listener, 0.0f, iterations, size, f);
    }
}
