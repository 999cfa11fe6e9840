/*
 * Sends one ReportExceptionEvent as a report event carrying an exception event through
 * Evmero.sendEvent. The run samples on the params' ratio, copies message and type, builds the
 * report event from the params through evmero.eventBuilder, sets the event id and then, for types
 * 1 and 2, adds a URL package. The second argument of sendEvent is always 0 here, whatever the
 * params' urgent flag.
 */
package app.evmero.report;

import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import com.kwai.evmero.Evmero;

import reportdata.ReportExceptionEvent;

import java.util.Objects;

import appconfig.AppConfigHolder;

import util.MainThreadRunner;

import sdkutil.EventIdUtils;
import kanasreport.ReportEventBuilder;

public final class ExceptionEventTask implements Runnable {
    public final Evmero logger;
    public final ReportExceptionEvent exceptionEvent;

    public ExceptionEventTask(Evmero evmero, ReportExceptionEvent reportExceptionEvent) {
        this.logger = evmero;
        this.exceptionEvent = reportExceptionEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Evmero evmero = this.logger;
        ReportExceptionEvent reportExceptionEvent = this.exceptionEvent;
        Objects.requireNonNull(evmero);
        if (!MainThreadRunner.sample(reportExceptionEvent.getParams().getSampleRatio())) {
            AppConfigHolder.config.getLogger().info("Evmero", "Drop a ExceptionEvent log, message: " + reportExceptionEvent.getMessage() + ", sampleRatio: " + reportExceptionEvent.getParams().getSampleRatio());
            return;
        }
        ClientStat.ExceptionEvent exceptionEvent = new ClientStat.ExceptionEvent();
        exceptionEvent.message = reportExceptionEvent.getMessage();
        // The type decides below whether a URL package is added; EvmeroLogger.reportBaseEvent
        // reports type 2.
        exceptionEvent.type = reportExceptionEvent.getType();
        ReportEventBuilder eventBuilder = evmero.eventBuilder;
        // While evmero.eventBuilder is null the event is dropped.
        if (eventBuilder != null) {
            ClientLog.ReportEvent createEvent = eventBuilder.build(reportExceptionEvent.getParams());
            createEvent.eventId = EventIdUtils.toEventId(reportExceptionEvent.getEventId());
            createEvent.statPackage = new ClientStat.StatPackage();
            createEvent.statPackage.exceptionEvent = exceptionEvent;
            // Types 1 and 2 get the current page's URL package attached
            if (exceptionEvent.urlPackage == null) {
                int type = exceptionEvent.type;
                if (type == 1 || type == 2) {
                    exceptionEvent.urlPackage = evmero.h.createUrlPackage(evmero.lifecycleCallbacks.d());
                }
            }
            evmero.sendEvent(createEvent, 0);
        }
    }
}
