/*
 * Samples one frame by closing the mark_frame custom mark and recording the frame's duration in
 * the SaberFpsMonitor's lists. Once a window passes one second, it stores and optionally sends
 * that window's frame count, then clears the window.
 */
package app.saber.frame;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.performance.saber.trace.handler.SaberFpsMonitor;
import com.kwai.performance.saber.trace.handler.SaberTraceHandler;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameSampleRunnable implements Runnable {
    public final SaberFpsMonitor handler;

    @Override // java.lang.Runnable
    public final void run() {
        SaberFpsMonitor monitor = this.handler;
        Objects.requireNonNull(monitor);
        long timestamp = TraceMonitor.timestampUs();
        boolean markFrameOk = TraceMonitor.customMarkEnd("mark_frame", 0L, timestamp);
        if (markFrameOk) {
            // Converts the microsecond timestamp to milliseconds before subtracting: 5,016,000 us
            // with lastFrameTimeMs 5000 gives 16.
            long frameTime = timestamp / 1000L - monitor.lastFrameTimeMs;
            monitor.frameDurations.add(Integer.valueOf((int) frameTime));
            monitor.windowFrameDurations.add(Integer.valueOf((int) frameTime));
            monitor.frameTimestamps.add(Long.valueOf(monitor.lastFrameTimeMs));
        }
        // Once more than a second has passed, report the frames of that window
        if (monitor.lastFrameTimeMs - monitor.lastReportTimeMs > 1000L) {
            double currentFps = monitor.windowFrameDurations.size();
            monitor.lastReportTimeMs = monitor.lastFrameTimeMs;
            monitor.frameCounts.add(Integer.valueOf((int) currentFps));
            if (monitor.reportToSaber) {
                // The list is copied because windowFrameDurations is cleared just after.
                SaberTraceHandler.INSTANCE.sendFrameDataToSaber(currentFps, new ArrayList<>(monitor.windowFrameDurations));
                monitor.onFrameDataReported();
            }
            monitor.windowFrameDurations.clear();
        }
    }

    public FrameSampleRunnable(SaberFpsMonitor handler) {
        this.handler = handler;
    }
}
