/*
 * Holds four user counters that Gson fills from same-named JSON keys; FollowUserInfo nests this
 * class under its "count" key.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户收藏、克隆、粉丝及关注数量
 */
data class FollowUserCount(
    @SerializedName("starCount") var starCount: Int,
    @SerializedName("cloneCount") var cloneCount: Int,
    @SerializedName("followerCount") var followerCount: Int,
    @SerializedName("followingCount") var followingCount: Int
) : Serializable {
    /**
     * Replaces the data class default to print a ValmeDex-prefixed label with all four counters.
     */
    override fun toString(): String {
        return "ValmeDexFollowUserCount(starCount=$starCount, cloneCount=$cloneCount, followerCount=$followerCount, followingCount=$followingCount)"
    }
}
