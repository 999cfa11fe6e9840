/*
 * Gson-mapped payment status for an invitation, with an order id, status text and invitee token,
 * each nullable.
 */
package model3

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InvitationPayStatusData(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("inviteeToken")
    val inviteeToken: String?
) : Serializable {
    companion object {
        /**
         * Differs from the wrapper's id, so each class keeps its own serial version.
         */
        private const val serialVersionUID = -1359919878580135391L
    }
}
