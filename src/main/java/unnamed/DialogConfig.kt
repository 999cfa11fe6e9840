/*
 * Serializable, Gson-mapped description of one dialog entry. It covers identity, log name and
 * priority, image and text content, and navigation targets. It also holds the rules that limit how
 * often the dialog is shown.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each field reads the JSON key of the same name; imageUrl holds a list of DialogImage objects,
 * not URL strings.
 */
data class DialogConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("logName")
    val logName: String?,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("imageUrl")
    val imageUrl: List<DialogImage>?,
    @SerializedName("text")
    val text: List<DialogText>?,
    @SerializedName("rnUrl")
    val rnUrl: String?,
    @SerializedName("jumpUrl")
    val jumpUrl: String?,
    @SerializedName("ignoreMaxShowTimeEachDay")
    val ignoreMaxShowTimeEachDay: Boolean,
    @SerializedName("extraShowCondition")
    val extraShowCondition: Boolean,
    @SerializedName("resetShowDays")
    val resetShowDays: Int,
    @SerializedName("maxShowTime")
    val maxShowTime: Int,
    @SerializedName("reachType")
    val reachType: String?,
    @SerializedName("disableAfterReach")
    val disableAfterReach: Boolean
) : Serializable
