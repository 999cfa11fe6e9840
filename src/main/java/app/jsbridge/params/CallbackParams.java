/*
 * Gson target carrying a single callback string, null when the key is absent.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CallbackParams implements Serializable {

    @SerializedName("callback")
    public String mCallback;
}
