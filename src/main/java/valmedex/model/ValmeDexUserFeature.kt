/*
 * Records whether a named feature is allowed, with Gson field names.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValmeDexUserFeature(
    @SerializedName("name") val name: String,

    @SerializedName("allowed")
    val allowed: Boolean) : Serializable {

    companion object {
        /**
         * Pinned so Java serialization stays compatible across class changes.
         */
        private const val serialVersionUID = -7702645843881509128L
    }
}
