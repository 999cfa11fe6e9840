/*
 * Pairs an integer status with a message, read from same-named JSON keys.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockBean(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
) : Serializable
