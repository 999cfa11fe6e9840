/*
 * Watches looper messages through LooperMonitor and reports to a BlockListener those that run
 * longer than blockThresholdMs. start registers this observer under the "BLOCK" key and stop
 * unregisters it, and the blocked flag records which of the two was called last. Each onSample
 * call flips between a message start and a message end. A start records the times and the message
 * text, and an end measures the elapsed time and, above the threshold, calls onBlock with the
 * start and end texts joined. The listener is told to start and stop stack sampling around each
 * message.
 */
package block.detector;

import android.os.SystemClock;

import perf.LooperMonitor;
import perf.LooperObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports looper messages whose wall time exceeds the given threshold.
 */
public final class BlockDetector implements LooperObserver {

    public static final Companion Companion = new Companion(null);

    public final BlockListener listener;
    public final long blockThresholdMs;
    /**
     * Holds the time passed to onSample at the last message start; it stays 0 until a start is
     * seen, and the end branch skips all reporting while it is 0.
     */
    public long blockStartTime;
    /**
     * Holds onSample's third argument at the message start; the CPU figure given to onBlock is
     * currentThreadTimeMillis minus this value.
     */
    public long cpuStartTime;
    public String stackTrace;

    /**
     * True between start and stop; onSample only tracks messages while it is set.
     */
    public boolean blocked;
    public boolean sampling;

    public BlockDetector(@NotNull BlockListener mOnBlockListener, long j) {
        Intrinsics.checkParameterIsNotNull(mOnBlockListener, "mOnBlockListener");
        this.listener = mOnBlockListener;
        this.blockThresholdMs = j;
        this.stackTrace = "";
    }

    public final boolean isBlocked() {
        return blocked;
    }

    public final void start() {
        if (!blocked) {
            blocked = true;
            // Resetting sampling means the first sample after start is treated as a message start
            // unless its text begins with '<'.
            sampling = false;
            LooperMonitor.register("BLOCK", this);
        }
    }

    public final void stop() {
        if (blocked) {
            blocked = false;
            LooperMonitor.unregister("BLOCK");
        }
    }

    @Override
    public void onSample(long j, long j2, long j3, @Nullable String str) {
        // After stop, a late sample only tells the listener to stop stack sampling.
        if (!blocked) {
            listener.onStopSampleStackTrace();
            return;
        }
        // throwNpe throws, so a null text never reaches charAt; an empty text would throw at
        // charAt(0).
        if (str == null) {
            Intrinsics.throwNpe();
        }
        sampling = !sampling;
        // '>' opens a message and '<' closes it; other text just toggles the state
        if (str.charAt(0) == '>') {
            sampling = true;
        } else if (str.charAt(0) == '<') {
            sampling = false;
        }

        if (sampling) {
            blockStartTime = j;
            cpuStartTime = j3;
            stackTrace = str;
            listener.onStartSampleStackTrace();
        } else {
            // Example: with a 100 ms threshold, a start at 1000 and an end at 1250 give j5 = 250,
            // so onBlock gets (1250, 250, cpu, startText + endText); an end at 1080 reports
            // nothing but still stops sampling.
            String s = stackTrace + str;
            long j4 = blockStartTime;
            if (j4 > 0) {
                long j5 = j - j4;
                if (j5 > blockThresholdMs) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis() - cpuStartTime;
                    listener.onBlock(j, j5, currentThreadTimeMillis, s);
                }
                listener.onStopSampleStackTrace();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
