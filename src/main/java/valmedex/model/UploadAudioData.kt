/*
 * Holds status, resourceUrl, message, token and duration, which Gson reads from the JSON keys of
 * the same names; only token and duration can change after construction.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Zero and empty-string defaults remain in place for absent keys when the no-argument constructor
 * is used.
 */
data class UploadAudioData(

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("resourceUrl")
    val resourceUrl: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("token")
    var token: String = "",

    @SerializedName("duration")
    var duration: Long = 0,

    ): Serializable {

    /**
     * Log text is prefixed ValmeDexUpLoadAudioData, not the class name.
     */
    override fun toString(): String =
        "ValmeDexUpLoadAudioData(status=$status, resourceUrl=$resourceUrl, message=$message, token=$token, duration=$duration)"
}
