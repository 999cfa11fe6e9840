/*
 * Gson fills the four public fields from the page's JSON by their @SerializedName keys, and the
 * getters only read them back, so a key missing from the JSON leaves its field at the Java default
 * of false, 0 or null.
 */
package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's follow or unfollow request (changeFollowState).
 */
public class FollowParams implements Serializable {
    @SerializedName("isFollow")
    public boolean isFollow;
    @SerializedName("followingUserId")
    public long followingUserId;
    @SerializedName("followScene")
    public String followScene;
    @SerializedName("followId")
    public String followId;

    public boolean isFollow() {
        return isFollow;
    }

    public long getFollowingUserId() {
        return followingUserId;
    }

    public String getFollowScene() {
        return followScene;
    }

    public String getFollowId() {
        return followId;
    }
}
