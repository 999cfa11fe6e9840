/*
 * Holds the history list deserialized from the response's data field, which
 * OmniListWrapper.getList reads and groups.
 */
package airesponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OmniWorkData(
    @SerializedName("history") var history: MutableList<OmniItemData>? = null
) : Serializable {

    override fun toString(): String = "ValmeDexOmniWorkData(history=$history)"

    companion object {
        const val serialVersionUID = -1984876253600866182L
    }
}
