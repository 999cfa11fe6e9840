/*
 * This holds the text and cover of an unread work notification. Text defaults to an empty string,
 * and cover must be given.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UnreadWorkNotificationData(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("cover")
    val cover: VideoResource
) : Serializable {

    /**
     * The label in this output differs from the class name.
     */
    override fun toString(): String {
        return "ValmedexUnreadWorkNotifcationData(" +
                "text=$text, " +
                "cover=$cover" +
                ")"
    }
}
