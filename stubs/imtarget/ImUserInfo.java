// Stand-in for the IM SDK's share-panel user, which no registry serves: who the entry is, the
// suggestion list it came from, why and where it was suggested, and the viewer's follow state.
package imtarget;

public class ImUserInfo {
    public String userId;
    public String listId;
    public Integer reasonType;
    public int position = -1;
    public boolean following;
    public boolean followRequested;
    public String description;

    public String getUserId() {
        return userId;
    }

    public String getListId() {
        return listId;
    }

    public Integer getReasonType() {
        return reasonType;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollowRequested() {
        return followRequested;
    }

    public void setFollowRequested(boolean followRequested) {
        this.followRequested = followRequested;
    }
}
