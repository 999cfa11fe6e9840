/*
 * Holds one log record. SerializedName sets the JSON keys, so paramJson is serialized as params
 * and ts as time.
 */
package app.pay2;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogEntry implements Serializable {
    @SerializedName("msg")
    public String msg;
    @SerializedName("params")
    public JsonObject paramJson;
    @SerializedName("tag")
    public String tag;
    @SerializedName("time")
    public String ts;
}
