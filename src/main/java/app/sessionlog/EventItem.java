package app.sessionlog;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a session report's data: the event key, when the client saw it, its values and the
 * page dimensions it was taken with.
 */
public final class EventItem {

    @SerializedName("key")
    private String key;

    @SerializedName("event_client_timestamp")
    private long eventClientTimeStamp;

    @SerializedName("value")
    private Object value;

    @SerializedName("dimension")
    private Object dimension;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getEventClientTimeStamp() {
        return eventClientTimeStamp;
    }

    public void setEventClientTimeStamp(long eventClientTimeStamp) {
        this.eventClientTimeStamp = eventClientTimeStamp;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getDimension() {
        return dimension;
    }

    public void setDimension(Object dimension) {
        this.dimension = dimension;
    }
}
