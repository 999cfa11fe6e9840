/*
 * Holds an upload's status, url and message, which Gson reads from the same-named JSON keys; all
 * three are read-only once built.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The zero and empty-string defaults give Kotlin a no-argument constructor.
 */
data class UploadFileData(

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("url")
    val url: String = "",

    @SerializedName("message")
    val message: String = "",

    ): Serializable {

    /**
     * Log text is prefixed ValmeDexUpLoadFileData, not the class name.
     */
    override fun toString(): String =
        "ValmeDexUpLoadFileData(status=$status, url=$url, message=$message)"
}
