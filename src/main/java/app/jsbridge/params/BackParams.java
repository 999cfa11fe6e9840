/*
 * Gson target for a type, a url and a callback, all strings.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class BackParams implements Serializable {

    public static final long serialVersionUID = 1773387413538577405L;

    @SerializedName("type")
    public String mType = "back";

    @SerializedName("url")
    public String mUrl;

    @SerializedName("callback")
    public String mCallback;
}
