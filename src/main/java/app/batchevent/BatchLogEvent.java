package app.batchevent;

import com.google.gson.annotations.SerializedName;

import app.sessionlog.EventItem;

/**
 * A log line a page sends in its batch events, with the level and tag it is logged under.
 */
public class BatchLogEvent extends EventItem {
    @SerializedName("level")
    private String level;

    @SerializedName("tag")
    private String tag;

    public String getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }
}
