/*
 * Both lists default to null, so callers must null-check points and tickets.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexAccountTicketData(
    @SerializedName("points")
    var points: List<Any>? = null,
    @SerializedName("tickets")
    var tickets: List<AccountTicketInfo>? = null
) : Serializable
