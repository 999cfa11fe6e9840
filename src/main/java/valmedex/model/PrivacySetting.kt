/*
 * Holds a user's star-list visibility setting, filled by Gson, and answers whether that list is
 * private.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrivacySetting(
    @SerializedName("starListVisibility")
    var starListVisibility: String? = null
) : Serializable {
    companion object

    /**
     * Only the exact uppercase string PRIVATE gives true, while null or any other text gives
     * false.
     */
    fun likeListIsPrivate(): Boolean {
        return starListVisibility == "PRIVATE"
    }

    override fun toString(): String {
        return "PrivacySetting(starListVisibility=$starListVisibility)"
    }
}
