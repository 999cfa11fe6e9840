/*
 * Sends an already built report event through Evmero.sendEvent with 1 as the second argument, with
 * no sampling and no eventBuilder check.
 */
package app.evmero.report;

import com.kwai.evmero.Evmero;

import com.kuaishou.protobuf.log.nano.ClientLog;

public final class ReportEventTask implements Runnable {
    public final Evmero logger;
    public final ClientLog.ReportEvent reportEvent;

    public ReportEventTask(Evmero evmero, ClientLog.ReportEvent reportEvent) {
        this.logger = evmero;
        this.reportEvent = reportEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.logger.sendEvent(this.reportEvent, 1);
    }
}
