/*
 * Carries the ValmeDexUserAchievement list that Gson reads from the "achievements" key, as a
 * Serializable wrapper with a prefixed toString.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户成就列表
 */
data class UserAchievements(@SerializedName("achievements") val achievements: List<ValmeDexUserAchievement>) : Serializable {
    override fun toString(): String {
        return "ValmeDexUserAchievements(achievements=$achievements)"
    }
    /**
     * Java serialization compares this fixed value when reading stored instances.
     */
    companion object {
        const val serialVersionUID: Long = -7654321098765432109
    }
}
