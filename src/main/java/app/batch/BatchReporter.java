package app.batch;

import com.kuaishou.protobuf.log.event.custom.nano.HybridStatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sessionlog.ReportModule;
import app.sessionlog.SessionLogger;
import app.utils.GsonUtil2;
import app.utils.LogUtil2;

/**
 * Holds each session's batch events until they are sent, and sends them as the session's custom
 * batch event.
 */
public final class BatchReporter {
    public static final BatchReporter INSTANCE = new BatchReporter();
    private final Map<String, List<Object>> pending = new ConcurrentHashMap<>();

    /** Adds events to the session's batch; with report set, the batch is sent at once. Returns how many were sent. */
    public int add(SessionLogger session, List<?> events, String triggerSource, boolean report) {
        synchronized (session) {
            List<Object> batch = pending.get(session.sessionId);
            if (batch == null) {
                batch = new ArrayList<>();
                pending.put(session.sessionId, batch);
            }
            batch.addAll(events);
            return report ? send(session, triggerSource) : 0;
        }
    }

    /** Sends what the message's session holds. */
    public void report(BatchMessage message) {
        SessionLogger session = message.getSession();
        if (session == null) {
            return;
        }
        synchronized (session) {
            send(session, message.triggerSource);
        }
    }

    private int send(SessionLogger session, String triggerSource) {
        List<Object> batch = pending.remove(session.sessionId);
        if (batch == null || batch.isEmpty()) {
            return 0;
        }
        HybridStatEvent.HybridCustomBatchEvent event = session.customBatchEvent;
        event.urlPackage = session.loadStatEvent.urlPackage;
        event.eventTriggerSource = triggerSource != null ? triggerSource : "";
        event.data = GsonUtil2.toJson(batch);
        ReportModule.reportEvent(event, "YodaSDK", "hybrid_custom_batch_event");
        LogUtil2.logWarningTagged("SessionLogger", "--- batchEvent sent, size:" + batch.size() + ", sessionId:" + session.sessionId);
        return batch.size();
    }
}
