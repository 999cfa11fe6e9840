package kanasreport;

import com.kuaishou.protobuf.log.nano.ClientLog;

import reportdata.EventParams;

/**
 * Starts a report event of the usage log: stamped with the time it is made and the log's session.
 */
public final class ReportEventBuilder {
    private final String sessionId;

    public ReportEventBuilder(String sessionId) {
        this.sessionId = sessionId;
    }

    public ClientLog.ReportEvent build(EventParams params) {
        ClientLog.ReportEvent event = new ClientLog.ReportEvent();
        event.clientTimestamp = System.currentTimeMillis();
        event.sessionId = sessionId;
        return event;
    }
}
