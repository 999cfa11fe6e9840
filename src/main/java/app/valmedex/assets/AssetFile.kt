package app.valmedex.assets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One file of an asset: its url (resource), size, length for videos, what kind of file it is
 * (resourceKey, such as "video") and any extra parameters.
 */
data class AssetFile(
    @SerializedName("resource")
    var resource: String = "",
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("duration")
    var duration: Long = 0L,
    @SerializedName("resourceKey")
    var resourceKey: String = "",
    @SerializedName("params")
    var params: Map<String, Any>? = null
) : Serializable
