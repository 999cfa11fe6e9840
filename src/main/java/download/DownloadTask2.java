/*
 * A snapshot of one download: its request, state code, timing, content length and stop values,
 * plus a DownloadCounters object for progress. The full constructor rejects inconsistent
 * combinations of state, stopFlags and stopReason. The shorter constructor supplies a fresh
 * counters object.
 */
package download;

import androidx.media3.common.util.Assertions;

/** 下载任务的不可变快照 */
public final  class DownloadTask2 {

    /** 关联的下载请求 */
    public final DownloadRequest request;

    /** 任务状态。 */
    public final int state;

    /** 任务开始时间（毫秒） */
    public final long startTimeMs;

    /** 此快照最后一次更新的时间（毫秒） */
    public final long updateTimeMs;

    /** 内容总长度（字节） */
    public final long contentLength;

    /** 停止原因，状态为 0 或 2 时必须为 0 */
    public final int stopReason;

    /** 仅当状态为 4 时不为 0 */
    public final int stopFlags;

    /** 此易变对象用于获取下载进度估算 */
    public final DownloadCounters counters;

    /**
     * 任务是否处于终止状态。
     *
     * <p>状态为 3 或 4 时认为终止
     */
    public boolean isTerminal() {
        return state == 3 || state == 4;
    }

    public DownloadTask2(
            DownloadRequest request,
            int state,
            long startTimeMs,
            long updateTimeMs,
            long contentLength,
            int stopReason,
            int stopFlags) {
        // Each snapshot built this way gets its own counters, whose fields start at zero.
        this(
                request,
                state,
                startTimeMs,
                updateTimeMs,
                contentLength,
                stopReason,
                stopFlags,
                new DownloadCounters());
    }

    public DownloadTask2(
            DownloadRequest request,
            int state,
            long startTimeMs,
            long updateTimeMs,
            long contentLength,
            int stopReason,
            int stopFlags,
            DownloadCounters downloadCounters) {
        Assertions.checkNotNull(downloadCounters);
        // stopFlags must be nonzero exactly when state is 4. So state 4 with flags 0 fails, and so
        // does state 1 with flags 2.
        Assertions.checkArgument(
                (stopFlags == 0) == (state != 4));
        // A nonzero stopReason is rejected when state is 0 or 2; stopReason 0 passes with any
        // state.
        if (stopReason != 0) {
            Assertions.checkArgument(!(state == 2 || state == 0));
        }
        this.request = request;
        this.state = state;
        this.startTimeMs = startTimeMs;
        this.updateTimeMs = updateTimeMs;
        this.contentLength = contentLength;
        this.stopReason = stopReason;
        this.stopFlags = stopFlags;
        // Counters are kept by reference, so snapshots given the same DownloadCounters read the
        // same progress values.
        this.counters = downloadCounters;
    }
}
