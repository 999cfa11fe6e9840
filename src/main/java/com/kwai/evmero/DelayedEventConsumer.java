/*
 * Rx consumer that casts each item to a ReportEvent and, if it is non-null, posts a
 * DelayedEventTask for it on the host's main handler 5000 ms later.
 */
package com.kwai.evmero;

import com.kuaishou.protobuf.log.nano.ClientLog;

import app.evmero.report.DelayedEventTask;

public final class DelayedEventConsumer implements io.reactivex.functions.Consumer {

    public final Evmero host;

    public DelayedEventConsumer(Evmero host) {
        this.host = host;
    }

    @Override
    public final void accept(Object o) {
        ClientLog.ReportEvent reportEvent = (ClientLog.ReportEvent) o;
        if (reportEvent != null) {
            host.mainHandler.postDelayed(new DelayedEventTask(host, reportEvent), 5000L);
        }
    }
}
