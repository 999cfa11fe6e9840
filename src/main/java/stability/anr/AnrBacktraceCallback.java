/*
 * Collects blocked threads from backtrace results into the owning tracker, tagging each with the
 * tracker's current sample time and index.
 */
package stability.anr;

import backtrace.BacktraceListener;

import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import sampler.ThreadBlockInfo;

public final class AnrBacktraceCallback implements BacktraceListener {

    public final AnrThreadTracker owner;

    public AnrBacktraceCallback(AnrThreadTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onBacktrace(BacktraceUtil.ThreadBacktrace result) {
        AnrThreadTracker tracker = this.owner;
        // 记录处于阻塞状态的线程
        if (result != null && result.isBlock()) {
            int tid = result.tid;
            // A tid of 0 is never recorded, and null or non-blocked results are ignored.
            if (tid != 0) {
                tracker.blockedThreads.put(tid, new ThreadBlockInfo(result.tid, tracker.sampleTime, tracker.sampleIndex));
            }
        }
    }
}
