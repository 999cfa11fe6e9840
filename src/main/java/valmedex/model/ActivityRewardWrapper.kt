package valmedex.model

import serialization.SerializedKey
import java.io.Serializable

/**
 * Every field has a default, so the no-argument constructor yields status 0 with null message and
 * data.
 */
data class ActivityRewardWrapper(
    @SerializedKey("status")
    val status: Int = 0,
    @SerializedKey("message")
    val message: String? = null,
    @SerializedKey("data")
    val data: ActivityRewardData? = null
) : Serializable
