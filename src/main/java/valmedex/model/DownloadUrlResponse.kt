/*
 * Response whose JSON "data" object holds a CDN link and a status string; it counts as successful
 * only when the inherited check passes and that payload is present.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DownloadUrlResponse : BaseResponse() {

    @SerializedName("data")
    var data: DownloadUrl? = null

    /**
     * A response the base class deems successful still fails here if the "data" object was missing
     * or null.
     */
    override fun isSuccess() = super.isSuccess() && data != null

    companion object {
        const val serialVersionUID: Long = 128228339771937750L
    }

    data class DownloadUrl(
        @SerializedName("cdnUrl")
        val cndUrl: String = "",

        @SerializedName("status")
        val status: String = ""
    ) : Serializable {
        override fun toString(): String {
            return "DownloadUrl(cndUrl=$cndUrl, status=$status)"
        }

        companion object {
            const val serialVersionUID: Long = -1830274398064795973L
        }
    }

}
