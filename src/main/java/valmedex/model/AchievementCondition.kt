/*
 * Holds an achievement condition read from JSON: a count threshold and an each-one flag.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AchievementCondition(
    @SerializedName("countThreshold")
    val countThreshold: Long,
    @SerializedName("eachOne")
    val eachOne: Boolean
) : Serializable {
    companion object {
        /**
         * Fixed serialization version; changing it breaks reading previously serialized instances.
         */
        const val serialVersionUID = -7654321098765432109L
    }
}
