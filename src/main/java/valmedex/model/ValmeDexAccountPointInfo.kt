/*
 * Wraps a nullable point data payload under the JSON key "data".
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexAccountPointInfo(
    @SerializedName("data")
    var data: ValmeDexAccountPointData?
) : Serializable
