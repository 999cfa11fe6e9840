/*
 * Gson target for a log entry: a level, a tag, a message and an extra params map.
 */
package app.jsbridge.params;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LogParams implements Serializable {

    public static final long serialVersionUID = 7845626245394438976L;

    /**
     * These initializers survive when keys are absent: level 1, and an empty tag and message.
     */
    @SerializedName("level")
    public int mLevel = 1;
    @SerializedName("tag")
    public String mTag = "";
    @SerializedName("msg")
    public String mMsg = "";
    @SerializedName("params")
    public Map<String, Object> mParams;
}
