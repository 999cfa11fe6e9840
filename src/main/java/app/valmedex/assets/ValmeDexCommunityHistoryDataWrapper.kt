/*
 * Carries a status code, message and paging cursor from a Gson-parsed response, each with a
 * default.
 */
package app.valmedex.assets

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexCommunityHistoryDataWrapper (
    @SerializedName(value = "status")
    var status: Int = 0,
    @SerializedName(value = "message")
    var message: String = "",
    @SerializedName(value = "pcursor")
    var pcursor: String = "",
) : Serializable {

    companion object {
        /**
         * Fixes the Java serialization version so stored instances match this class.
         */
        const val serialVersionUID: Long = -1984876253600866182L
    }


}
