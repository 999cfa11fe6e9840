/*
 * Gson-mapped reply that wraps an InvitationPayStatusData under "data" next to result, status and
 * message codes.
 */
package model3

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check for null before using any value, the nested data
 * included.
 */
data class InvitationPayStatusWrapper(
    @SerializedName("result")
    val result: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: InvitationPayStatusData?
) : Serializable {
    companion object {
        private const val serialVersionUID = -1359919878580135390L
    }
}
