/*
 * Carries a callback payload's id, name and type, each nullable, with Gson field names.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ValmeDexCallbackPayloadIdName(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
) : Serializable
