package app.evmero.report;

import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import reportdata.EventParams;

import sdkutil.EventIdUtils;
import kanasreport.ReportEventBuilder;

/**
 * Reports a ready-made stat package. The urgent value is passed to C as given, not derived from
 * eventParams.
 */
public final class StatPackageTask implements Runnable {
    public final Evmero logger;
    public final EventParams eventParams;
    public final String id;
    public final ClientStat.StatPackage statPackage;
    public final int urgent;

    public StatPackageTask(Evmero evmero, EventParams eventParams, String str, ClientStat.StatPackage statPackage, int i) {
        this.logger = evmero;
        this.eventParams = eventParams;
        this.id = str;
        this.statPackage = statPackage;
        this.urgent = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        EventParams eventParams = this.eventParams;
        String str = this.id;
        ClientStat.StatPackage statPackage = this.statPackage;
        int urgent = this.urgent;
        ReportEventBuilder keyConfigStore = evmero.eventBuilder;
        // While evmero.eventBuilder is null the event is dropped.
        if (keyConfigStore != null) {
            ClientLog.ReportEvent createEvent = keyConfigStore.build(eventParams);
            // A null or non-numeric id is sent as 0. The package is attached as is.
            createEvent.eventId = EventIdUtils.toEventId(str);
            createEvent.statPackage = statPackage;
            evmero.C(createEvent, urgent);
        }
    }
}
