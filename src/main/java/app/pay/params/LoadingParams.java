package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The pay loading view's state: status 1 shows it with the page url and text, any other status
 * dismisses it.
 */
public class LoadingParams implements Serializable {
    @SerializedName("status")
    public int status;

    @SerializedName("loadingUrl")
    public String loadingUrl;

    @SerializedName("loadingContent")
    public String loadingContent;
}
