/*
 * Holds one optional minimum Y value, which defaults to 0.0 when the constructor omits it.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplayInfo(
    @SerializedName("minY")
    val minY: Double? = 0.0
) : Serializable {
    companion object {
        const val serialVersionUID = -1359919878586035077L
    }
}
