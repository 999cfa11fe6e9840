/*
 * Captures an ImagePerfReporter and its context so that report(context, 3) runs later as a
 * Runnable; running does nothing else.
 */
package ellerix;

public final class ReportStageThreeTask implements Runnable {
    public final com.velbeno.image.metrics.ImagePerfReporter metrics;
    public final kc.f_2 context;

    public ReportStageThreeTask(com.velbeno.image.metrics.ImagePerfReporter metrics, kc.f_2 context) {
        this.metrics = metrics;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.metrics.report(this.context, 3);
    }
}
