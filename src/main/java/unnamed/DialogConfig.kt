package unnamed

import java.io.Serializable
import qj.c_2

/**
 * Every String and List field may be null. The Int and Boolean fields cannot be null.
 */
data class DialogConfig(
    @c_2("id")
    val id: String?,
    @c_2("logName")
    val logName: String?,
    @c_2("priority")
    val priority: Int,
    @c_2("type")
    val type: String?,
    @c_2("imageUrl")
    val imageUrl: List<DialogImage>?,
    @c_2("text")
    val text: List<DialogText>?,
    @c_2("rnUrl")
    val rnUrl: String?,
    @c_2("jumpUrl")
    val jumpUrl: String?,
    @c_2("ignoreMaxShowTimeEachDay")
    val ignoreMaxShowTimeEachDay: Boolean,
    @c_2("extraShowCondition")
    val extraShowCondition: Boolean,
    @c_2("resetShowDays")
    val resetShowDays: Int,
    @c_2("maxShowTime")
    val maxShowTime: Int,
    @c_2("reachType")
    val reachType: String?,
    @c_2("disableAfterReach")
    val disableAfterReach: Boolean
) : Serializable
