package app.pay2;

import app.json.ClockResponse;
import app.json.annotations.JsonKey;

import java.io.Serializable;

/**
 * JsonKey sets the JSON names, so paramJson appears as "params" and ts as "time".
 */
public class LogEntry implements Serializable {
    @JsonKey("msg")
    public String msg;
    @JsonKey("params")
    public ClockResponse paramJson;
    @JsonKey("tag")
    public String tag;
    @JsonKey("time")
    public String ts;
}
