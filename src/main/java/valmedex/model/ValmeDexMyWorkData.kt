/*
 * Serializable, Gson-mapped list of work history items; history stays null when the JSON omits it.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

 data class ValmeDexMyWorkData(
    @SerializedName("history")
    var history: List<WorkHistoryItem>? = null
) : Serializable {
    companion object {
        const val serialVersionUID: Long = -1984876253600866182
    }
}
