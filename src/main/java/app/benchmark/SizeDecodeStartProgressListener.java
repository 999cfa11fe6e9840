package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

/**
 * Forwards each progress value to _lambda$runSizeDecodeBenchmark$12 with a fixed 0.0f start, the
 * stored iteration count and the wrapped listener.
 */
public final class SizeDecodeStartProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;
    
    public final float iterations;

    // The second argument is accepted but not kept; the start progress is always zero.
    public SizeDecodeStartProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener, float subProgressWeight, float iterations) {
        listener = onProgressListener;
        this.iterations = iterations;
    }

    @Override
    public final void onProgress(float f) {
        DPCodecBenchmark._lambda$runSizeDecodeBenchmark$12(listener, 0.0f, iterations, f);
    }
}
