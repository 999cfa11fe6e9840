/*
 * Relays each progress value to DPCodecBenchmark's _lambda$runSizeDecodeBenchmark$14 helper
 * together with the wrapped listener, a stored start progress and an iteration count, all fixed at
 * construction.
 */
package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

public final class SizeDecodeRangeProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;
    
    public final float startProgress;
    
    public final float iterations;

    public SizeDecodeRangeProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener, float subProgressWeight, float iterations) {
        listener = onProgressListener;
        // The parameter named subProgressWeight is kept as startProgress and passed to the helper
        // as its second argument.
        startProgress = subProgressWeight;
        this.iterations = iterations;
    }

    @Override
    public final void onProgress(float f) {
        DPCodecBenchmark._lambda$runSizeDecodeBenchmark$14(listener, startProgress, iterations, f);
    }
}
