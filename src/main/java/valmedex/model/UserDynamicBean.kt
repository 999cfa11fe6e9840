/*
 * Holds a user's follow, star and clone counts from Gson, plus a capped follow display string.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserDynamicBean(
    @SerializedName("followBackwardCount")
    var followBackwardCount: Int = 0,
    @SerializedName("starCount")
    var starCount: Int = 0,
    @SerializedName("cloneCount")
    var cloneCount: Int = 0
) : Serializable {

    val follow: String
        get() = if (followBackwardCount in 0..99) followBackwardCount.toString() else "99+"

    companion object {
        private const val serialVersionUID: Long = -346721643297603108
    }
}
