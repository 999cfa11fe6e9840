package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The union bank page to open in the pay web view, the url that finishes it, and whether the page
 * is translucent.
 */
public class UnionBankPageParams implements Serializable {
    @SerializedName("url")
    public String mUrl;

    @SerializedName("finishUrl")
    public String mFinishUrl;

    @SerializedName("translucent")
    public boolean mTranslucent;
}
