/*
 * Forwards each progress value, paired with the wrapped listener, to the static helper
 * _lambda$runOperatingDecodeBenchmark$0 of DPCodecBenchmark, keeping only that listener as state.
 */
package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

public final class OperatingDecodeProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;

    public OperatingDecodeProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener) {
        listener = onProgressListener;
    }

    @Override
    public final void onProgress(float f) {
        DPCodecBenchmark._lambda$runOperatingDecodeBenchmark$0(listener, f);
    }
}
