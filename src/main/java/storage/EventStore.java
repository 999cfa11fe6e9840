package storage;

import com.kuaishou.protobuf.log.nano.ClientLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The usage log's events waiting for upload, by their increment id, in the order they came. An
 * event handed to an upload is marked sending; an upload that went through removes its events,
 * one that failed makes each of its events wait again.
 */
public class EventStore {
    public static final int STATE_WAITING = 0;
    public static final int STATE_SENDING = 1;

    private final Map<Long, ClientLog.ReportEvent> events = new LinkedHashMap<>();
    private final Map<Long, Integer> states = new LinkedHashMap<>();

    /** Keeps the events in the given state; an event already kept takes the new state. */
    public synchronized void saveEvents(ClientLog.ReportEvent[] reportEvents, int state) {
        for (ClientLog.ReportEvent event : reportEvents) {
            events.put(event.clientIncrementId, event);
            states.put(event.clientIncrementId, state);
        }
    }

    public synchronized void onEventsUploaded(ClientLog.ReportEvent[] reportEvents) {
        for (ClientLog.ReportEvent event : reportEvents) {
            events.remove(event.clientIncrementId);
            states.remove(event.clientIncrementId);
        }
    }

    public synchronized void onEventUploadFailed(long clientIncrementId) {
        if (events.containsKey(clientIncrementId)) {
            states.put(clientIncrementId, STATE_WAITING);
        }
    }

    /** The events waiting for upload, oldest first. */
    public synchronized ClientLog.ReportEvent[] getWaitingEvents() {
        List<ClientLog.ReportEvent> waiting = new ArrayList<>();
        for (Map.Entry<Long, ClientLog.ReportEvent> entry : events.entrySet()) {
            if (states.get(entry.getKey()) == STATE_WAITING) {
                waiting.add(entry.getValue());
            }
        }
        return waiting.toArray(new ClientLog.ReportEvent[0]);
    }
}
