/*
 * Captures and later formats one stack trace for a thread, either as BacktraceUtil frame info or
 * as Java StackTraceElements, as TraceFormatter.useBacktrace chooses at capture time. capture()
 * clears any previous result and then fills at most one of the two forms. getTraceString() prefers
 * non-empty frame info, otherwise formats the element array, and yields an empty string if nothing
 * was captured. Each capture taken also adds one to the fast or normal counter in PoolStats.
 */
package threadpool.monitor;

import android.os.Looper;
import android.text.TextUtils;

import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stats.PoolStats;

public final class ThreadTraceHolder {
    @Nullable
    public StackTraceElement[] stackTrace;

    @NotNull
    public String frameInfo;
    @Nullable
    public Thread thread;

    @NotNull
    public final String getTraceString() {
        String trace;
        if (!TextUtils.isEmpty(this.frameInfo)) {
            TraceFormatter formatter = TraceFormatter.INSTANCE;
            String frameInfo = this.frameInfo;

            Object[] frames = BacktraceUtil.parseFrameInfo(frameInfo);
            StringBuilder sb = new StringBuilder();
            formatter.appendTrace(frames, sb);
            trace = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            TraceFormatter.INSTANCE.appendTrace(this.stackTrace, sb);
            trace = sb.toString();
        }

        return trace;
    }

    public final void capture() {
        // Cleared first, so a capture skipped by sampling leaves an empty trace rather than an
        // older one.
        setStackTrace(null);
        setFrameInfo("");
        // on the main looper only a sampled share of captures is taken
        if (!Objects.equals(Looper.myLooper(), TraceFormatter.mainLooper) || !(Math.random() > TraceFormatter.sampleRate)) {
            // With sampleRate 0.25, about one main-looper capture in four reaches here, and a rate
            // of 0 lets none through; threads not on the main looper always reach it.
            Thread target = this.thread;
            // A holder made without a thread traces the thread that calls capture.
            if (target == null) {
                target = Thread.currentThread();
            }
            boolean isCurrent = Objects.equals(target, Thread.currentThread());
            if (TraceFormatter.useBacktrace) {
                Boolean current = isCurrent;
                Boolean no = Boolean.FALSE;
                String frameInfo = BacktraceUtil.getThreadFrameInfo(target, current, no, no);
                setFrameInfo(frameInfo);
                PoolStats.fastDumpEnQueueTraceCount += 1L;
            } else {
                setStackTrace(target.getStackTrace());
                PoolStats.normalDumpEnQueueTraceCount += 1L;
            }
        }
    }

    public final void setStackTrace(@Nullable StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
    }

    public final void setFrameInfo(@NotNull String frameInfo) {
        this.frameInfo = frameInfo;
    }

    /**
     * frameInfo starts empty, so getTraceString uses the stack-trace branch until a backtrace
     * capture fills it.
     */
    public ThreadTraceHolder(@Nullable Thread thread) {
        this.thread = thread;
        this.frameInfo = "";
    }
}
