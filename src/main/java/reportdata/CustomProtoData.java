package reportdata;

/**
 * A custom proto event to report: its type, its serialized payload, its event id and how it is
 * sent.
 */
public final class CustomProtoData {
    private final String eventId;
    private final String type;
    private final byte[] payload;
    private final EventParams params;

    public CustomProtoData(String eventId, String type, byte[] payload, EventParams params) {
        this.eventId = eventId;
        this.type = type;
        this.payload = payload;
        this.params = params;
    }

    public String getEventId() {
        return eventId;
    }

    public String getType() {
        return type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public EventParams getParams() {
        return params;
    }
}
