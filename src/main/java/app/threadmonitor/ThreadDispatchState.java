package app.threadmonitor;

/**
 * The message a thread is dispatching now, as LongWallTimeMonitor checks it: start times (0 while
 * the thread is idle) and the thread's Linux id.
 */
public final class ThreadDispatchState {
    public long startWallTimeMs;
    public long startUptimeMs;
    public long startThreadTimeMs;
    public final int tid;

    public ThreadDispatchState(long startWallTimeMs, long startUptimeMs, long startThreadTimeMs, int tid) {
        this.startWallTimeMs = startWallTimeMs;
        this.startUptimeMs = startUptimeMs;
        this.startThreadTimeMs = startThreadTimeMs;
        this.tid = tid;
    }

    public long getDispatchStartUptimeMs() {
        return startUptimeMs;
    }
}
