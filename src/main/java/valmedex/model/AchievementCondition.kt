package valmedex.model

import serialization.SerializedKey
import java.io.Serializable

data class AchievementCondition(
    @SerializedKey("countThreshold")
    val countThreshold: Long,
    @SerializedKey("eachOne")
    val eachOne: Boolean
) : Serializable {
    companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        const val serialVersionUID = -7654321098765432109L
    }
}
