/*
 * A Gson-serialized event entry whose private fields map to snake_case keys through
 * SerializedName. Key, timestamp, value and dimension have getters and setters, while the four
 * task and trigger fields have only setters and reach the JSON through serialization.
 */
package app.sessionlog;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a session report's data: the event key, when the client saw it, its values and the
 * page dimensions it was taken with.
 */
public class EventItem {

    @SerializedName("key")
    private String key;

    @SerializedName("event_client_timestamp")
    private long eventClientTimeStamp;

    /**
     * Declared as Object so any map, list or bean can go in; Gson writes it by its runtime type,
     * and a null value is left out of the JSON.
     */
    @SerializedName("value")
    private Object value;

    @SerializedName("dimension")
    private Object dimension;

    @SerializedName("task_identifier")
    private String taskIdentifier;

    /**
     * A primitive boolean, so it is always written, as false when never set, unlike the null
     * strings beside it.
     */
    @SerializedName("is_task_event")
    private boolean taskEvent;

    @SerializedName("task_status")
    private String taskStatus;

    @SerializedName("event_trigger_source")
    private String eventTriggerSource;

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

    public void setTaskIdentifier(String taskIdentifier) {
        this.taskIdentifier = taskIdentifier;
    }

    public void setTaskEvent(boolean taskEvent) {
        this.taskEvent = taskEvent;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setEventTriggerSource(String eventTriggerSource) {
        this.eventTriggerSource = eventTriggerSource;
    }
}
