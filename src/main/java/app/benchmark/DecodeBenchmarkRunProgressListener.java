/*
 * Wraps a progress listener and forwards every reported value, along with that listener, to
 * DPCodecBenchmark's static helper _lambda$runDecodeBenchmark$3; the wrapper itself holds no other
 * state.
 */
package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

public final class DecodeBenchmarkRunProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;

    public DecodeBenchmarkRunProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener) {
        listener = onProgressListener;
    }

    @Override
    public final void onProgress(float f) {
        DPCodecBenchmark._lambda$runDecodeBenchmark$3(listener, f);
    }
}
