package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bottom alert a page asks for: title, content and the positive button's text.
 */
public class BottomAlertParams implements Serializable {
    @SerializedName("titleText")
    public String mTitleText;
    @SerializedName("contentText")
    public String mContentText;
    @SerializedName("positiveText")
    public String mPositiveText;
    @SerializedName("isAddToWindow")
    public boolean mIsAddToWindow;
}
