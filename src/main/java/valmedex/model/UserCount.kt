package valmedex.model

import java.io.Serializable
import qj.c_2

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field breaks reading older serialized instances. Every count is a required
 * non-null Long.
 */
data class UserCount(
    @c_2("starCount")
    var starCount: Long,
    @c_2("cloneCount")
    var cloneCount: Long,
    @c_2("followForwardCount")
    var followForwardCount: Long,
    @c_2("followBackwardCount")
    var followBackwardCount: Long,
    @c_2("starSkitCount")
    var starSkitCount: Long,
    @c_2("publishedCreativeCount")
    var publishedCreativeCount: Long,
    @c_2("publishedSkitCount")
    var publishedSkitCount: Long,
    @c_2("featuredSkitCount")
    var featuredSkitCount: Long,
    @c_2("taskSuccessCount")
    var taskSuccessCount: Long,
    @c_2("publishCreativeCount")
    var publishCreativeCount: Long,
    @c_2("starredCreativeCount")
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
