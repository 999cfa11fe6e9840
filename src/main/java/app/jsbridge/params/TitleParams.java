/*
 * Gson target holding a single string from the JSON key title.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TitleParams implements Serializable {

    @SerializedName("title")
    public String mTitle;

}
