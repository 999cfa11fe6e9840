package event;

/**
 * Posted on RxBus when the follow state towards a user changes (ValmeDexFollowUtils
 * onFollowStateDidChange); it carries the same four fields as the FOLLOW_STATE_DID_CHANGE payload.
 */
public final class FollowStateChangedEvent {
    public long followingUserId;
    public String followScene;
    public String followId;
    public int followState;
}
