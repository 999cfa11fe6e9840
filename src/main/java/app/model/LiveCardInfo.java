/*
 * Serializable data holder for live card settings; Gson fills each field from the JSON key named
 * in its SerializedName annotation.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LiveCardInfo implements Serializable {

    @SerializedName("liveType")
    public String mLiveType;

    @SerializedName("style")
    public int mStyle;

    @SerializedName("block")
    public boolean mIsBlocked = false;
    /**
     * Changing this value stops older serialized instances from being read back.
     */
    public static final long serialVersionUID = 8555001517821261893L;

    @SerializedName("iconUrl")
    public String mIcon;
}
