/*
 * Serializable holder for a live stream id and two tag strings that Gson maps from the named JSON
 * keys, plus one unannotated boolean.
 */
package app.live.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LiveStreamExpInfo implements Serializable {

    public static final long serialVersionUID = -3089370184026813487L;
    @SerializedName("liveStreamId")
    public String mLiveStreamId;
    @SerializedName("exp_tag")
    public String mExptag;
    @SerializedName("serverExpTag")
    public String mServerExpTag;

    /**
     * Without SerializedName, Gson's default naming reads and writes this under mRealShown itself.
     */
    public boolean mRealShown;
}
