package mediaconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What a page asks the media selector for: how many items, images and/or videos, the allowed video
 * durations with their tips, and limit params (a "duration" range with its message).
 */
public class MediaSelectConfig implements Serializable {
    @SerializedName("count")
    public int count;
    @SerializedName("supportImage")
    public boolean mSupportImage;
    @SerializedName("supportVideo")
    public boolean mSupportVideo;
    @SerializedName("minimumVideoAssetDuration")
    public int minimumVideoAssetDuration;
    @SerializedName("maximumVideoAssetDuration")
    public Long maximumVideoAssetDuration;
    @SerializedName("minimumVideoAssetDurationTip")
    public String minimumVideoAssetDurationTip;
    @SerializedName("maximumVideoAssetDurationTip")
    public String maximumVideoAssetDurationTip;
    @SerializedName("limitParams")
    public List<LimitParam> mLimitParams;

    public int getCount() {
        return count;
    }

    public static class LimitParam implements Serializable {
        @SerializedName("type")
        public String mType;
        @SerializedName("range")
        public List<Long> mRange;
        @SerializedName("errmsg")
        public String mErrmsg;
    }
}
