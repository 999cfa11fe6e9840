/*
 * Sends a stat package that is already built: it builds a report event from the params through
 * evmero.eventBuilder, sets the event id from the string id, attaches the package and sends it
 * with the urgent value chosen by the caller.
 */
package app.evmero.report;

import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import reportdata.EventParams;

import sdkutil.EventIdUtils;
import kanasreport.ReportEventBuilder;

public final class StatPackageTask implements Runnable {
    public final Evmero logger;
    public final EventParams eventParams;
    public final String id;
    public final ClientStat.StatPackage statPackage;
    /**
     * Passed unchanged as the second argument of sendEvent; the params' urgent flag is not
     * consulted here, so the caller decides it.
     */
    public final int urgent;

    public StatPackageTask(Evmero evmero, EventParams eventParams, String id, ClientStat.StatPackage statPackage, int urgent) {
        this.logger = evmero;
        this.eventParams = eventParams;
        this.id = id;
        this.statPackage = statPackage;
        this.urgent = urgent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        EventParams eventParams = this.eventParams;
        String id = this.id;
        ClientStat.StatPackage statPackage = this.statPackage;
        int urgent = this.urgent;
        ReportEventBuilder eventBuilder = evmero.eventBuilder;
        // While evmero.eventBuilder is null the event is dropped.
        if (eventBuilder != null) {
            ClientLog.ReportEvent createEvent = eventBuilder.build(eventParams);
            // A null or non-numeric id is sent as 0. The package is attached as is.
            createEvent.eventId = EventIdUtils.toEventId(id);
            createEvent.statPackage = statPackage;
            evmero.sendEvent(createEvent, urgent);
        }
    }
}
