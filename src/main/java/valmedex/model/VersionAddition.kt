package valmedex.model

import serialization.SerializedKey
import java.io.Serializable

/**
 * Every field is optional: the activity start and end times default to 0, and all other fields
 * default to null.
 */
data class VersionAddition(
    @SerializedKey("type")
    val type: String? = null,
    @SerializedKey("version")
    val version: String? = null,
    @SerializedKey("additionText")
    val additionText: String? = null,
    @SerializedKey("additionStyle")
    val additionStyle: String? = null,
    @SerializedKey("toast")
    val toast: String? = null,
    @SerializedKey("toastTitle")
    val toastTitle: String? = null,
    @SerializedKey("activityStartTime")
    val activityStartTime: Long = 0L,
    @SerializedKey("activityEndTime")
    val activityEndTime: Long = 0L,
    @SerializedKey("extraInfo")
    val extraInfo: ExtraInfo? = null
) : Serializable
