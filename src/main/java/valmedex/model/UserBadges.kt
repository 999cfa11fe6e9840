/*
 * This groups three UserAchievements values into one Serializable record, keyed in JSON by
 * CLONE_COUNT, FOLLOW_BACKWARD_COUNT and TASK_SUCCESS_COUNT. The constructor has no defaults.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserBadges(
    @SerializedName("CLONE_COUNT")
    val CLONE_COUNT: UserAchievements,
    @SerializedName("FOLLOW_BACKWARD_COUNT")
    val FOLLOW_BACKWARD_COUNT: UserAchievements,
    @SerializedName("TASK_SUCCESS_COUNT")
    val TASK_SUCCESS_COUNT: UserAchievements,
) : Serializable {
    /**
     * This pins the Java serialization version. Changing it makes copies serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    companion object {
        const val serialVersionUID: Long = -7654321098765432109L
    }

    /**
     * Output is labelled ValmeDexUserBadges rather than the class name.
     */
    override fun toString(): String {
        return "ValmeDexUserBadges(" +
                "CLONE_COUNT=$CLONE_COUNT, " +
                "FOLLOW_BACKWARD_COUNT=$FOLLOW_BACKWARD_COUNT, " +
                "TASK_SUCCESS_COUNT=$TASK_SUCCESS_COUNT" +
                ")"
    }
}
