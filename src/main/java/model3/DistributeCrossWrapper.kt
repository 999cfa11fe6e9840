/*
 * Gson-mapped reply with a result code, status code and message, made Serializable under a fixed
 * version id.
 */
package model3

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DistributeCrossWrapper(
    @SerializedName("result")
    val result: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
) : Serializable {
    companion object {
        /**
         * Old serialized copies stay readable only while this id is unchanged.
         */
        private const val serialVersionUID = -1359919878580135386L
    }
}
