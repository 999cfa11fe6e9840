package app.model5;

import java.io.Serializable;
import java.util.List;

import qj.c_2;

public class FollowNotifyInfo implements Serializable {
    public static final long serialVersionUID = 3800722495731307979L;
    @c_2("new_followfeed")
    public int mNewFollowFeed;
    @c_2("new_followfeed_id")
    public String mNewFollowFeedId;
    /**
     * The key "new_following_moment" fills mMomentFollowing; the key and field names do not match.
     */
    @c_2("new_following_moment")
    public int mMomentFollowing;
    @c_2("notify_sub_count")
    public List<NotifySubCount> mNotifySubCount;
}
