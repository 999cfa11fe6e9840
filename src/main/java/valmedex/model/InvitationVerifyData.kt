/*
 * Carries the result of verifying an invitation: a numeric status, a code and the inviter, read
 * from JSON by Gson.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitationVerifyData(
    @SerializedName("status") var status: Int?,
    @SerializedName("code") var code: String?,
    @SerializedName("inviter") var inviter: InvitationVerifyInviter?
) : Serializable {
    companion object {
        const val serialVersionUID = -1359919878580135380L
    }
}
