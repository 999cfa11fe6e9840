/*
 * Gson target whose field names differ from its JSON keys: session fills mTicket and
 * accountGroupKey fills mGroupKey.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SessionParams implements Serializable {

    @SerializedName("session")
    public String mTicket;
    @SerializedName("type")
    public String mType;
    @SerializedName("callback")
    public String mCallback;
    @SerializedName("accountGroupKey")
    public String mGroupKey;
}
