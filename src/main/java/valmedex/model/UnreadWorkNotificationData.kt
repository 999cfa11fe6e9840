package valmedex.model

import java.io.Serializable
import qj.c_2

/**
 * No serialVersionUID, so field changes break stored instances. Cover has no default.
 */
data class UnreadWorkNotificationData(
    @c_2("text")
    val text: String = "",

    @c_2("cover")
    val cover: VideoResource
) : Serializable {

    override fun toString(): String {
        return "ValmedexUnreadWorkNotifcationData(" +
                "text=$text, " +
                "cover=$cover" +
                ")"
    }
}
