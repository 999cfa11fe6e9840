// Stands in for the usage-log SDK's flush (logservice), which is not here: it hands every event
// waiting in the store to the batch reporter at once.
package logservice;

import com.kwai.evmero.reporter.EventBatchReporter;

public final class FlushTask implements Runnable {
    public final LogManager manager;

    public FlushTask(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        EventBatchReporter.getInstance().reportBatch(manager.getLogStorage().getWaitingEvents(), true);
    }
}
