/*
 * Lets a RequestReporter report with the fixed code 5 and a failure cause run later as a Runnable,
 * for example on another thread. The reporter, context and error are captured at construction and
 * passed through unchanged.
 */
package ellerix;

import be.o0_2;

public final class ReportEventFiveTask implements Runnable {
    public final com.velbeno.image.metrics.RequestReporter metrics;
    public final Throwable error;
    public final o0_2 context;

    public ReportEventFiveTask(com.velbeno.image.metrics.RequestReporter metrics, o0_2 context, Throwable error) {
        this.metrics = metrics;
        this.context = context;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.metrics.report(this.context, 5, this.error);
    }
}
