/*
 * Gson model of a message with a type, two id strings and a payload of any object type.
 */
package telemetry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {

    @SerializedName("mtype")
    public String mType;

    @Expose
    @SerializedName("did")
    public String mDid = "";

    @Expose
    @SerializedName("aid")
    public String mAid = "";

    /** 消息内容 */
    @Expose
    @SerializedName("msg")
    public Object mMsg;

}
