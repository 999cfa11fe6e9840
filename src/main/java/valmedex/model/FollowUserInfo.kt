/*
 * Describes one user in a follow relation as Gson maps it from JSON, with a nested FollowUserCount
 * and an accessor that reduces the avatar list to one entry.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 粉丝关注博主相关信息
 */
data class FollowUserInfo(
    @SerializedName("userId") val userId: Long,
    @SerializedName("userName") val userName: String,
    @SerializedName("userAvatar") val userAvatar: List<String>? = null,
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("count") val userCount: FollowUserCount? = null,
    @SerializedName("followRelation") val followRelation: String = ""
) : Serializable {
    /**
     * Returns the first avatar entry, or an empty string when the list is null or empty.
     */
    fun userAvatar(): String {
        return if (!userAvatar.isNullOrEmpty()) {
            userAvatar[0]
        } else {
            ""
        }
    }

    override fun toString(): String {
        return "ValmeDexFollowUserInfo(userId=$userId, userName=$userName, userAvatar=$userAvatar, introduction=$introduction, userCount=$userCount, followRelation=$followRelation)"
    }

    companion object {
        /**
         * Java serialization compares this fixed value when reading stored instances back.
         */
        const val serialVersionUID: Long = -1359919878580135379
    }
}
