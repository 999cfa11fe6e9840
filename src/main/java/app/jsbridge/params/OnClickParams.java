/*
 * Gson target holding one string read from the JSON key onClick.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class OnClickParams implements Serializable {

    @SerializedName("onClick")
    public String mOnClick;

}
