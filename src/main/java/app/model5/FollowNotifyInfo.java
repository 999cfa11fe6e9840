/*
 * Serializable model mapped through Gson SerializedName keys. It holds follow-feed notification
 * counts, the id of the newest follow feed, and a list of per-subtype NotifySubCount entries.
 */
package app.model5;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FollowNotifyInfo implements Serializable {
    public static final long serialVersionUID = 3800722495731307979L;
    @SerializedName("new_followfeed")
    public int mNewFollowFeed;
    @SerializedName("new_followfeed_id")
    public String mNewFollowFeedId;
    @SerializedName("new_following_moment")
    public int mMomentFollowing;
    @SerializedName("notify_sub_count")
    public List<NotifySubCount> mNotifySubCount;
}
