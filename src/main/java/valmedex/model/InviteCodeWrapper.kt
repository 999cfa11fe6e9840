/*
 * Gson envelope for an invite-code reply. It has non-null status and message and an InviteCodeData
 * payload, read from the "status", "message" and "data" keys.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InviteCodeWrapper(
    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("data")
    val data: InviteCodeData

) : Serializable {

    companion object {
        const val serialVersionUID = -1359919878580135370L
    }

        /**
         * Nests the payload's own toString inside this one.
         */
        override fun toString(): String {
        return "ValmeDexInviteCodeWrapper(status=$status, message=$message, data=$data)"
    }
}
