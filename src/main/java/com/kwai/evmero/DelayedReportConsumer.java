/*
 * Rx consumer that posts a ReportEventTask for each non-null ReportEvent on the host's main
 * handler after 5000 ms. It clears the saved app usage snapshot at once, before that task runs.
 */
package com.kwai.evmero;

import com.kuaishou.protobuf.log.nano.ClientLog;

import app.evmero.report.ReportEventTask;
import kanasprefs.EvmeroConfigHolder;

public final class DelayedReportConsumer implements io.reactivex.functions.Consumer {

    public final Evmero host;

    public DelayedReportConsumer(Evmero host) {
        this.host = host;
    }

    @Override
    public final void accept(Object o) {
        ClientLog.ReportEvent reportEvent = (ClientLog.ReportEvent) o;
        if (reportEvent != null) {
            host.mainHandler.postDelayed(new ReportEventTask(host, reportEvent), 5000L);
            EvmeroConfigHolder.getInstance().clearAppUsageSnapshot();
        }
    }
}
