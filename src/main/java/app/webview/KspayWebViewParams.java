package app.webview;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The pay page to open in the pay web view, and whether it is translucent.
 */
public class KspayWebViewParams implements Serializable {
    @SerializedName("url")
    public String mUrl;

    @SerializedName("translucent")
    public boolean mTranslucent;
}
