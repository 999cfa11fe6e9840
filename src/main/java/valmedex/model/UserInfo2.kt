/*
 * Describes a user profile parsed by Gson. Only userId and userName are required, and every other
 * section is nullable or has a default. userAvatar() reduces the avatar list to a single URL
 * string. equals, hashCode and toString cover all fourteen properties, as a data class would, and
 * each first returns PatchProxy's result whenever that result is not the PatchProxyResult class.
 * followRelation is the only var, so it is the one property that can change after construction,
 * and changing it also changes equality and the hash.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property userCount is read from the JSON key "count", and unreadCount holds a
 * UserDynamicBean rather than a number.
 */
data class UserInfo2(
    @SerializedName("userId") val userId: Long,
    @SerializedName("userName") val userName: String,
    @SerializedName("userAvatar") val userAvatar: List<String>? = null,
    @SerializedName("features") val features: List<ValmeDexUserFeature>? = null,
    @SerializedName("userQualifications") val userQualifications: List<UserQualification>? = null,
    @SerializedName("count") val userCount: UserCount? = null,
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("followRelation") var followRelation: String = "",
    @SerializedName("userIdentities") val userIdentities: List<UserIdentity>? = null,
    @SerializedName("userBadges") val userBadges: UserBadges? = null,
    @SerializedName("hasUnclaimedPoints") val hasUnclaimedPoints: Boolean? = false,
    @SerializedName("userWallpaper") val userWallpaper: List<WallpaperBean>? = null,
    @SerializedName("privacySettings") val privacySettings: PrivacySetting? = null,
    @SerializedName("unreadCount") val unreadCount: UserDynamicBean? = null,
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized UserInfo2 readable after class changes that
         * stay compatible.
         */
        private const val serialVersionUID = 5677031374927181795L
    }

    /** First avatar URL, or an empty string when there is none. */
    fun userAvatar(): String {
        // Robust hotfix hook: a loaded patch may supply the result instead
        val userAvatarRet = PatchProxy.apply(this, UserInfo2::class.java, "2")
        if (userAvatarRet != PatchProxyResult::class.java) {
            return userAvatarRet as String
        }
        // userAvatar is a val, so the null check smart-casts it for get(0). For example,
        // ["a.jpg","b.jpg"] yields "a.jpg", while null or an empty list yields an empty string.
        return if (userAvatar != null && userAvatar.isNotEmpty()) userAvatar.get(0) else ""
    }

    override fun equals(other: Any?): Boolean {
        val equalsRet = PatchProxy.applyOneRefs(other, this, UserInfo2::class.java, "7")
        if (equalsRet != PatchProxyResult::class.java) {
            return equalsRet as Boolean
        }
        if (this === other) return true
        if (other !is UserInfo2) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userAvatar != other.userAvatar) return false
        if (features != other.features) return false
        if (userQualifications != other.userQualifications) return false
        if (userCount != other.userCount) return false
        if (introduction != other.introduction) return false
        // Both equals and hashCode include followRelation, so don't change it while the object is
        // a key in a hash-based map or set.
        if (followRelation != other.followRelation) return false
        if (userIdentities != other.userIdentities) return false
        if (userBadges != other.userBadges) return false
        if (hasUnclaimedPoints != other.hasUnclaimedPoints) return false
        if (userWallpaper != other.userWallpaper) return false
        if (privacySettings != other.privacySettings) return false
        if (unreadCount != other.unreadCount) return false
        return true
    }

    override fun hashCode(): Int {
        val hashCodeRet = PatchProxy.apply(this, UserInfo2::class.java, "6")
        if (hashCodeRet != PatchProxyResult::class.java) {
            return (hashCodeRet as Number).toInt()
        }
        // The hash folds the properties in constructor order with multiplier 31. For example,
        // userId 1 (Long hash 1) and userName "a" (97) give 31*1+97=128 before the remaining
        // twelve terms.
        var result = userId.hashCode()
        result = (31 * result) + userName.hashCode()
        result = (31 * result) + (userAvatar?.hashCode() ?: 0)
        result = (31 * result) + (features?.hashCode() ?: 0)
        result = (31 * result) + (userQualifications?.hashCode() ?: 0)
        result = (31 * result) + (userCount?.hashCode() ?: 0)
        result = (31 * result) + introduction.hashCode()
        result = (31 * result) + followRelation.hashCode()
        result = (31 * result) + (userIdentities?.hashCode() ?: 0)
        result = (31 * result) + (userBadges?.hashCode() ?: 0)
        // hasUnclaimedPoints is nullable despite its false default. An explicit null adds 0, while
        // false adds Boolean's hash 1237 and true adds 1231.
        result = (31 * result) + (hasUnclaimedPoints?.hashCode() ?: 0)
        result = (31 * result) + (userWallpaper?.hashCode() ?: 0)
        result = (31 * result) + (privacySettings?.hashCode() ?: 0)
        result = (31 * result) + (unreadCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val toStringRet = PatchProxy.apply(this, UserInfo2::class.java, "5")
        if (toStringRet != PatchProxyResult::class.java) {
            return toStringRet as String
        }
        // The printed prefix is ValmeDexUserInfo, not UserInfo2, so search logs for that text.
        return "ValmeDexUserInfo(userId=$userId, userName=$userName, userAvatar=$userAvatar, features=$features, userQualifications=$userQualifications, userCount=$userCount, introduction=$introduction, followRelation=$followRelation, userIdentities=$userIdentities, userBadges=$userBadges, hasUnclaimedPoints=$hasUnclaimedPoints, userWallpaper=$userWallpaper, privacySettings=$privacySettings, unreadCount=$unreadCount)"
    }
}
