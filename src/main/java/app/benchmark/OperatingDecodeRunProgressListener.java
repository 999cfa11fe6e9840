/*
 * Wraps a progress listener and hands every reported value plus that listener to
 * DPCodecBenchmark's static helper _lambda$runOperatingDecodeBenchmark$1, with nothing stored
 * beyond the listener.
 */
package app.benchmark;

import com.kwai.video.devicepersonabenchmark.codec.DPCodecBenchmark;

public final class OperatingDecodeRunProgressListener implements DPCodecBenchmark.OnProgressListener {
    
    public final DPCodecBenchmark.OnProgressListener listener;

    public OperatingDecodeRunProgressListener(DPCodecBenchmark.OnProgressListener onProgressListener) {
        listener = onProgressListener;
    }

    @Override
    public final void onProgress(float f) {
        DPCodecBenchmark._lambda$runOperatingDecodeBenchmark$1(listener, f);
    }
}
