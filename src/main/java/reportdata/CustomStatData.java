package reportdata;

/**
 * A custom statistic to report: its key and value, its event id and how it is sent.
 */
public final class CustomStatData {
    private final String eventId;
    private final String key;
    private final String value;
    private final EventParams params;

    public CustomStatData(String eventId, String key, String value, EventParams params) {
        this.eventId = eventId;
        this.key = key;
        this.value = value;
        this.params = params;
    }

    public String getEventId() {
        return eventId;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public EventParams getParams() {
        return params;
    }
}
