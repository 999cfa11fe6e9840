/*
 * Holds one activity entry that Gson fills from the keys named in each @SerializedName. Keys left
 * out keep their defaults: times read 0 and the other fields null.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityReward(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("startTime")
    var startTime: Long = 0,
    @SerializedName("endTime")
    var endTime: Long = 0,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("supportModelVersion")
    var supportModelVersion: List<SupportModelVersion>? = null
) : Serializable {
    /**
     * Printed under the ValmeDexActivityReward label.
     */
    override fun toString(): String =
        "ValmeDexActivityReward(name=$name, startTime=$startTime, endTime=$endTime, status=$status, " +
            "supportModelVersion=$supportModelVersion)"
}
