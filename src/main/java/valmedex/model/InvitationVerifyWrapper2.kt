/*
 * Gson envelope for an invitation-verification reply. Nullable result, status and message sit
 * beside an InvitationVerifyData payload, and each comes from the JSON key of the same name.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitationVerifyWrapper2(
    @field:SerializedName("result")
    var result: Int?,

    @field:SerializedName("status")
    var status: Int?,

    @field:SerializedName("message")
    var message: String?,

    @field:SerializedName("data")
    var data: InvitationVerifyData?,

    ) : Serializable {

    companion object {
        const val serialVersionUID = -1359919878580135379L
    }

    override fun toString(): String {
        // The printed label leaves out the trailing 2 of the class name, so log lines read
        // InvitationVerifyWrapper.
        return "InvitationVerifyWrapper(result=$result, status=$status, message=$message, data=$data)"
    }
}
