package model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of an unfollow request: only the target user's id.
 */
public final class UnfollowTarget implements Serializable {
    @SerializedName("dstId")
    public String dstId;

    public final String getDstId() {
        return this.dstId;
    }

    public final void setDstId(String dstId) {
        this.dstId = dstId;
    }
}
