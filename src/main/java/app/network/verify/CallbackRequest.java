/*
 * A Gson-mapped pair of a url and a callback string. Both stay null when their keys are absent
 * from the JSON.
 */
package app.network.verify;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CallbackRequest implements Serializable {
    public static final long serialVersionUID = -1570551348743393656L;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("callback")
    public String mCallback;

}
