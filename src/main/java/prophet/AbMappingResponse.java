/*
 * Gson model wrapping an optional AbMappingInfo under the key "abMappingInfo". Each getter falls
 * back to an empty string or zero when that object is absent, so callers need no null check on it;
 * hasABMappingIds is the gate AbMappingConfig checks before reading the getters.
 */
package prophet;

import util.StringUtils2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AbMappingResponse implements Serializable {
    public static final long serialVersionUID = 5943450862591779702L;
    @SerializedName("abMappingInfo")
    public AbMappingInfo mABMappingIdsInfo;


    public String getABMappingIds() {
        return mABMappingIdsInfo != null ? mABMappingIdsInfo.mABMappingIds : "";
    }

    public String getDid() {
        return mABMappingIdsInfo != null ? mABMappingIdsInfo.mDid : "";
    }

    public long getUid() {
        return mABMappingIdsInfo != null ? mABMappingIdsInfo.mUid : 0;
    }

    public boolean hasABMappingIds() {
        return mABMappingIdsInfo != null && !StringUtils2.isEmpty(mABMappingIdsInfo.mABMappingIds);
    }
}
