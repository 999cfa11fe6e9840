/*
 * This carries eleven Long counters for a user, each read from the JSON key of the same name. All
 * of them are var, so they can be updated in place. Because they feed the generated equals and
 * hashCode, changing one while the object is a key in a hash map or set makes it unreachable
 * there. No serialVersionUID is declared, so Java serialization derives one from the class shape.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each counter is a non-null Long with no default, so a direct constructor call must pass all
 * eleven values.
 */
data class UserCount(
    @SerializedName("starCount")
    var starCount: Long,
    @SerializedName("cloneCount")
    var cloneCount: Long,
    @SerializedName("followForwardCount")
    var followForwardCount: Long,
    @SerializedName("followBackwardCount")
    var followBackwardCount: Long,
    @SerializedName("starSkitCount")
    var starSkitCount: Long,
    @SerializedName("publishedCreativeCount")
    var publishedCreativeCount: Long,
    @SerializedName("publishedSkitCount")
    var publishedSkitCount: Long,
    @SerializedName("featuredSkitCount")
    var featuredSkitCount: Long,
    @SerializedName("taskSuccessCount")
    var taskSuccessCount: Long,
    @SerializedName("publishCreativeCount")
    var publishCreativeCount: Long,
    @SerializedName("starredCreativeCount")
    var starredCreativeCount: Long,
) : Serializable {

    /**
     * Labelled ValmeDexUserCount. publishCreativeCount and publishedCreativeCount are separate
     * fields.
     */
    override fun toString(): String {
        return "ValmeDexUserCount(" +
                "starCount=$starCount, "  +
                "cloneCount=$cloneCount, " +
                "followForwardCount=$followForwardCount, " +
                "followBackwardCount=$followBackwardCount, " +
                "starSkitCount=$starSkitCount, " +
                "publishedCreativeCount=$publishedCreativeCount, " +
                "publishedSkitCount=$publishedSkitCount, " +
                "featuredSkitCount=$featuredSkitCount, " +
                "taskSuccessCount=$taskSuccessCount, " +
                "publishCreativeCount=$publishCreativeCount, " +
                "starredCreativeCount=$starredCreativeCount" +
                ")"
    }
}
