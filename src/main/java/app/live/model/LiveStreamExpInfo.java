package app.live.model;

import java.io.Serializable;

import qj.c_2;

public class LiveStreamExpInfo implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after the class changes.
     */
    public static final long serialVersionUID = -3089370184026813487L;
    @c_2("liveStreamId")
    public String mLiveStreamId;
    @c_2("exp_tag")
    public String mExptag;
    @c_2("serverExpTag")
    public String mServerExpTag;

    public boolean mRealShown;
}
