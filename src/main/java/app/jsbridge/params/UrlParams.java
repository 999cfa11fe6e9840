/*
 * Gson target pairing a url string with a callback string, each null when its key is absent.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UrlParams implements Serializable {

    public static final long serialVersionUID = 2495326183604619599L;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("callback")
    public String mCallback;
}
