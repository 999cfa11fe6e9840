/*
 * Gson-mapped envelope pairing a numeric status and optional message with a ticket payload; every
 * field has a default, so it can be built without arguments.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountTicketWrapper(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: ValmeDexAccountTicketData? = null
) : Serializable {
    override fun toString(): String {
        return "ValmeDexAccountTicketWrapper(status=$status, message=$message, data=$data)"
    }
}
