package app.edit.state

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One audio uploaded from a local video, as handed back to the page.
 */
data class AudioInfo(
    @SerializedName("resourceUrl")
    val resourceUrl: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("token")
    val token: String?,
) : Serializable
