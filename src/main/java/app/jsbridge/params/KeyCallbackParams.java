/*
 * Gson target holding key, type and callback strings, each null when its JSON key is absent.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class KeyCallbackParams implements Serializable {

    @SerializedName("key")
    public String mKey;
    @SerializedName("type")
    public String mType;
    @SerializedName("callback")
    public String mCallback;
}
