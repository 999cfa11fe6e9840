/*
 * Wraps the list read from the activityList key; a missing key leaves it null, not empty.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityRewardData(
    @SerializedName("activityList")
    var activityList: List<ActivityReward>? = null
) : Serializable {
    override fun toString(): String = "ValmeDexActivityRewardData(activityList=$activityList)"
}
