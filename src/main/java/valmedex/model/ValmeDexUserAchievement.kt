package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Valmedex 用户成就
 *
 * @param id 成就 ID
 * @param details 详细信息
 * @param condition 成就条件
 * @param status 成就状态
 * @param viewedTime 最后查看时间
 * @param createTime 创建时间
 * @param updateTime 更新时间
 * @param count 计数
 */
data class ValmeDexUserAchievement(
    @SerializedName("id")
    val id: String,
    @SerializedName("details")
    val details: UserAchievementDetail,
    @SerializedName("condition")
    val condition: AchievementCondition,
    @SerializedName("status")
    val status: Int,
    @SerializedName("viewedTime")
    val viewedTime: Long,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("updateTime")
    val updateTime: Long,
    @SerializedName("count")
    val count: ValmeDexUserAchievementCountDetail?,
) : Serializable {
    companion object {
        /**
         * Java serialization checks this value on read, so changing it breaks stored instances.
         * Details, condition and count must also be Serializable for writing to succeed.
         */
        const val serialVersionUID = -7654321098765432109
    }
}
