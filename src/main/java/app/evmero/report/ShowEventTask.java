/*
 * Wraps one show event in a new event package, builds a report event from the given params through
 * evmero.eventBuilder, sets its event id from the string id and sends it with Evmero.sendEvent. No
 * sampling happens here, unlike the custom event and exception tasks, so every show event reaching
 * run is sent while the builder is present.
 */
package app.evmero.report;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.nano.ClientLog;

import com.kwai.evmero.Evmero;

import reportdata.EventParams;

import sdkutil.EventIdUtils;
import kanasreport.ReportEventBuilder;

public final class ShowEventTask implements Runnable {
    public final EventParams eventParams;
    public final String id;
    public final Evmero logger;
    public final ClientEvent.ShowEvent showEvent;

    /**
     * All four values are stored as given; eventParams may be null, and run then sends with 0 as
     * the urgent value.
     */
    public ShowEventTask(Evmero evmero, EventParams eventParams, String id, ClientEvent.ShowEvent showEvent) {
        this.logger = evmero;
        this.eventParams = eventParams;
        this.id = id;
        this.showEvent = showEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        EventParams eventParams = this.eventParams;
        String id = this.id;
        ClientEvent.ShowEvent showEvent = this.showEvent;
        ReportEventBuilder eventBuilder = evmero.eventBuilder;
        // While evmero.eventBuilder is null the event is dropped.
        if (eventBuilder != null) {
            ClientLog.ReportEvent createEvent = eventBuilder.build(eventParams);
            // A null or non-numeric id is sent as 0.
            createEvent.eventId = EventIdUtils.toEventId(id);
            // A fresh package per run holds only the show event, so no other event type travels
            // with it.
            createEvent.eventPackage = new ClientEvent.EventPackage();
            createEvent.eventPackage.showEvent = showEvent;
            int urgent = 0;
            // The second argument of sendEvent is 1 only for non-null params marked urgent. Null params
            // give 0.
            if (eventParams != null && eventParams.isUrgent()) {
                urgent = 1;
            }
            evmero.sendEvent(createEvent, urgent);
        }
    }
}
