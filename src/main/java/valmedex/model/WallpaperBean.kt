/*
 * Holds wallpaper settings as an image URL, nested display info and a content type, each nullable
 * and defaulting to null so an empty instance can be built.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WallpaperBean(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("displayInfo")
    var displayInfo: DisplayInfo? = null,
    @SerializedName("contentType")
    var contentType: String? = null
) : Serializable {

    override fun toString(): String =
        "UserWallpaperBean(url=$url, displayInfo=$displayInfo, contentType=$contentType)"

    companion object {
        const val serialVersionUID = -7654321098765434109L
    }

}
