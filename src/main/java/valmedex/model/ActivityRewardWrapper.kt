/*
 * Wraps a JSON response that carries a status code, an optional message and optional reward data.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityRewardWrapper(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: ActivityRewardData? = null
) : Serializable
