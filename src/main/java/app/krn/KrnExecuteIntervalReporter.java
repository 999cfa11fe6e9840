/*
 * Runnable that, when run, reports the interval fixed at construction as
 * krn_init_execute_interval_event through KrnPerfLogger's sampling and also logs it under
 * [perfOpt].
 */
package app.krn;

import logging.KrnLogger;

public final class KrnExecuteIntervalReporter implements Runnable {
    public final long intervalMillis;

    public void run() {
        long intervalMs=this.intervalMillis;
        KrnPerfLogger.logEvent("krn_init_execute_interval_event", String.valueOf(intervalMs));
        KrnLogger.get().log("[perfOpt]", "onKrnInitExecute=" + intervalMs);

    }

    public KrnExecuteIntervalReporter(long interval) {
        intervalMillis=interval;
    }
}
