/*
 * Gson model holding one nullable count, which stays null when the JSON omits totalIncentiveCount.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 任务奖励
 */
data class ValmeDexUserAchievementCountDetail(

    @SerializedName("totalIncentiveCount")
    var totalIncentiveCount: Int?

) : Serializable{
    companion object {
        const val serialVersionUID: Long = -765432109875432109L
    }
}
