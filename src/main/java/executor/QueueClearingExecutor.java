package executor;

/**
 * An executor whose waiting tasks can be dropped, so that shutting it down does not still run
 * them (DeepBarDetector clears its report queue this way before shutdown).
 */
public interface QueueClearingExecutor {

    /** Drops the tasks that have not started yet. */
    void clearQueue();
}
