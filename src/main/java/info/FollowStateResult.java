package info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a follow or unfollow went (changeFollowState's answer): the status, its detail, the
 * user, scene and follow id, and the follow state now.
 */
public class FollowStateResult implements Serializable {
    @SerializedName("status")
    private int status;
    @SerializedName("detail")
    private String detail;
    @SerializedName("followingUserId")
    private String followingUserId;
    @SerializedName("followScene")
    private String followScene;
    @SerializedName("followId")
    private String followId;
    @SerializedName("followState")
    private int followState;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFollowingUserId(String followingUserId) {
        this.followingUserId = followingUserId;
    }

    public void setFollowScene(String followScene) {
        this.followScene = followScene;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
