/*
 * Gson target holding a single string read from the JSON key data.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DataParams implements Serializable {

    public static final long serialVersionUID = 4704054833666628781L;

    @SerializedName("data")
    public String mData;

}
