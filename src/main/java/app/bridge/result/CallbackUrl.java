/*
 * Gson-mapped, serializable pair of a callback string and a URL, read from the JSON keys callback
 * and url.
 */
package app.bridge.result;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CallbackUrl implements Serializable {
    public static final long serialVersionUID = 203843992187449037L;
    @SerializedName("callback")
    public String callback;
    @SerializedName("url")
    public String url;
}
