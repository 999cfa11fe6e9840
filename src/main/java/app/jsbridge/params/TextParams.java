/*
 * Gson target holding a single string from the JSON key text.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TextParams implements Serializable {

    @SerializedName("text")
    public String mText;
}
