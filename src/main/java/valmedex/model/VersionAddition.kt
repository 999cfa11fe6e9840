/*
 * Describes a version-linked addition through optional type, version, text, style, toast text and
 * title fields, plus an activity time window and extra info.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VersionAddition(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("additionText")
    val additionText: String? = null,
    @SerializedName("additionStyle")
    val additionStyle: String? = null,
    @SerializedName("toast")
    val toast: String? = null,
    @SerializedName("toastTitle")
    val toastTitle: String? = null,
    @SerializedName("activityStartTime")
    val activityStartTime: Long = 0L,
    @SerializedName("activityEndTime")
    val activityEndTime: Long = 0L,
    @SerializedName("extraInfo")
    val extraInfo: ExtraInfo? = null
) : Serializable
