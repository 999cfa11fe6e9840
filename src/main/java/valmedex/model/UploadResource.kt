/*
 * Describes one uploaded media resource by its reference string, pixel width and height, duration
 * and key, each non-null and read-only, mapped from JSON keys of the same names.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadResource(
    @SerializedName("resource")
    val resource: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("resourceKey")
    val resourceKey: String,
) : Serializable {

    override fun toString(): String =
        "ValmeDexUploadResource(resource=$resource, width=$width, height=$height, duration=$duration, resourceKey=$resourceKey)"
}
