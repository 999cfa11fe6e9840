package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a page wants the city picker shown: default city, title, mask, style and submit colour.
 */
public class SessionRequestInfo implements Serializable {
    @SerializedName("defaultCityCode")
    public String mDefaultCityCode;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("maskTransparent")
    public boolean mMaskTransparent;
    @SerializedName("useDialogStyle")
    public boolean mUseDialogStyle;
    @SerializedName("forceDialogTop")
    public boolean mForceDialogTop;
    @SerializedName("submitBtnColor")
    public String mSubmitBtnColor;
}
