package follow;

/**
 * Posted on RxBus when a user's profile arrives, carrying that user's id and the viewer's follow
 * relation to them (a ValmeDexFollowType value).
 */
public final class FollowRelationEvent {
    public long userId;
    public String followRelation;

    public final long getUserId() {
        return this.userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final String getFollowRelation() {
        return this.followRelation;
    }

    public final void setFollowRelation(String followRelation) {
        this.followRelation = followRelation;
    }
}
