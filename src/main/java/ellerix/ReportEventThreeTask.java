/*
 * Captures a RequestReporter and a request context so that report(context, 3, null) can run later
 * as a Runnable; no error is passed.
 */
package ellerix;

import be.o0_2;

public final class ReportEventThreeTask implements Runnable {
    public final com.velbeno.image.metrics.RequestReporter metrics;
    public final o0_2 context;

    public ReportEventThreeTask(com.velbeno.image.metrics.RequestReporter metrics, o0_2 context) {
        this.metrics = metrics;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.metrics.report(this.context, 3, null);
    }
}
