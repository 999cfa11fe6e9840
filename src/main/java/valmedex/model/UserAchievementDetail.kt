package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 成就详情实体
 */
data class UserAchievementDetail(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("status") val status: String? = null,
) : Serializable {
    /**
     * Prints the ValmeDex-prefixed name rather than the class name, and lists each field by hand, so
     * new fields must be added here too.
     */
    override fun toString(): String {
        return "ValmeDexUserAchievementDetail(id=$id, name=$name, iconUrl=$iconUrl, description=$description, status=$status)"
    }

    companion object {
        const val serialVersionUID: Long = -7654321098765432109
    }
}
