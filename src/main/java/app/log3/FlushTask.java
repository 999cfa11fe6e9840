package app.log3;

import com.kwai.logger.KwaiLog;

import java.util.Queue;

/**
 * Replays the records that {@link BufferedLogger} queued before its delegate
 * logger was available, then empties the queue.
 */
public final class FlushTask implements Runnable {

    /** Buffer owner whose pending queue should be drained. */
    public final BufferedLogger owner;

    public FlushTask(BufferedLogger owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This runs only after BufferedLogger.enqueue has stored a non-null delegate, so the
        // delegate is read here without a null check.
        BufferedLogger logger = owner;
        Queue<KwaiLog.LogRecord> queue = logger.pending;
        KwaiLog.LogRecord record;
        while ((record = queue.poll()) != null) {
            logger.delegate.write(record);
        }
    }
}
