package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

/**
 * Forwards each progress value to _lambda$runSizeEncodeBenchmark$16 with a fixed 0.0f start, the
 * stored iteration count and the wrapped listener.
 */
public final class SizeEncodeStartProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;
    
    public final float iterations;

    // The second argument is accepted but not kept; the start progress is always zero.
    public SizeEncodeStartProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener, float subProgressWeight, float iterations) {
        listener = onProgressListener;
        this.iterations = iterations;
    }

    @Override
    public final void onProgress(float f) {
        DPCodecBenchmark._lambda$runSizeEncodeBenchmark$16(listener, 0.0f, iterations, f);
    }
}
