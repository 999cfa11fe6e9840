package app.model;

import java.io.Serializable;

import qj.c_2;

public class LiveCardInfo implements Serializable {

    @c_2("liveType")
    public String mLiveType;

    @c_2("style")
    public int mStyle;

    @c_2("block")
    public boolean mIsBlocked = false;
    /**
     * Kept fixed so that instances serialized earlier still deserialize after fields change.
     */
    public static final long serialVersionUID = 8555001517821261893L;

    @c_2("iconUrl")
    public String mIcon;
}
