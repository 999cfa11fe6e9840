package app.log3;

import logging.PostMaskPresenter;
import logging.VideoFileLimit;

import com.kwai.chat.kwailink.log.KLog;
import com.kwai.logger.KwaiLog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link KLog} adapter that buffers log records until the Kwai logger delegate is available.
 * <p>
 * Records that arrive before the delegate has been created are queued and replayed
 * by {@link FlushTask} once it exists.
 */
public class BufferedLogger implements KLog {

    /** Set while a thread is creating the delegate logger. */
    public AtomicBoolean flushing = new AtomicBoolean(false);

    /**
     * Lazily created delegate logger. Remains {@code null} until creation succeeds.
     */
    public volatile PostMaskPresenter delegate;

    /**
     * Buffered log entries that arrived before the delegate logger was available.
     */
    public Queue<KwaiLog.LogRecord> pending = new ConcurrentLinkedQueue<>();

    /**
     * Writes a record to the delegate, creating the delegate on demand. The
     * CAS on {@link #flushing} lets only one thread attempt the creation at a
     * time; records are queued while no delegate exists.
     */
    public final void enqueue(KwaiLog.LogRecord record) {
        // Kick off delegate initialization if necessary.
        if (delegate == null && flushing.compareAndSet(false, true)) {
            // Only the thread that won the compareAndSet reaches this line. If create returns
            // null, the delegate stays unset and a later record tries again.
            delegate = VideoFileLimit.create("im");
            // The flag is reset whether or not creation succeeded, so another thread can retry
            // after a failed attempt.
            flushing.set(false);
            if (delegate != null) {
                // FlushTask is scheduled only after a successful creation. It replays the records
                // that were queued before this point.
                com.kwai.async.Async.execute(new FlushTask(this));
            }
        }

        // The volatile field is read again here, so threads that lost the compareAndSet still
        // queue their record while another thread is creating the delegate.
        if (delegate == null) {
            pending.add(record);
            if (delegate == null) {
                return;
            }
            // The delegate appeared meanwhile and the flush may already be done, so drain here.
            for (KwaiLog.LogRecord queued; (queued = pending.poll()) != null; ) {
                delegate.write(queued);
            }
            return;
        }

        delegate.write(record);
    }

    /**
     * Translates KLink's {@link KLog.KLogLevel} values into the numeric levels
     * expected by {@link KwaiLog}.
     *
     * @param level the KLink level
     * @return the equivalent Kwai level code
     */
    public final int toLevelCode(KLog.KLogLevel level) {
        // Any level not listed below maps to 2.
        switch (level) {
            case kVerbose:
                return 1;
            case kInfo:
                return 4;
            case kWarn:
                return 8;
            case kError:
                return 16;
            default:
                return 2;
        }
    }

    @Override
    public void log(String tag, KLog.KLogLevel level, String method, String message) {
        // The record is built here even when enqueue ends up only queueing it.
        enqueue(
                KwaiLog.m(tag, toLevelCode(level), method, message)
        );
    }

    @Override
    public void logError(String tag, KLog.KLogLevel level, String method, String message, Throwable error) {
        enqueue(
                KwaiLog.l(tag, toLevelCode(level), method, message, error)
        );
    }
}
