/*
 * Wraps another RejectedExecutionHandler so that the delegate still decides what happens to a
 * rejected task. Each rejection of an ExecutorTask is also reported as a thread_pool_on_reject
 * event with the extra tag "reject".
 */
package threadpool.monitor;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorTask;
import com.kwai.performance.overhead.threadpool.monitor.helper.WarningTask;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import monitorbase.EventLogger;

import org.jetbrains.annotations.NotNull;

public final class ReportingRejectedHandler implements RejectedExecutionHandler {

    public final RejectedExecutionHandler delegate;

    public ReportingRejectedHandler(@NotNull RejectedExecutionHandler rejectedExecutionHandler) {
        this.delegate = rejectedExecutionHandler;
    }

    @Override
    public void rejectedExecution(@NotNull Runnable r, @NotNull ThreadPoolExecutor executor) {

        // The event below is logged even if the delegate throws.
        try {
            delegate.rejectedExecution(r, executor);
        } finally {
            // Other runnables are handed to the delegate but produce no event.
            if (r instanceof ExecutorTask) {
                ArrayList<String> extras = new ArrayList<>();
                extras.add("reject");
                EventLogger.INSTANCE.reportEvent("thread_pool_on_reject",
                        WarningTask.create((ExecutorTask) r, extras), false);
            }
        }
    }
}
