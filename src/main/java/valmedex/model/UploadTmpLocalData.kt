/*
 * Holds mutable local upload details: file path, token, cover path, nested token data, duration,
 * width, height and skitId.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * localCoverUrl maps to the coverPath key, and Gson maps the four unannotated fields by their own
 * names.
 */
data class UploadTmpLocalData(

    @SerializedName("filePath")
    var filePath: String = "",

    @SerializedName("token")
    var token: String = "",

    @SerializedName("coverPath")
    var localCoverUrl: String = "",

    @SerializedName("tokenData")
    var tokenData: UploadTokenData? = null,

    var duration: Long = 0,

    var width: Int = 0,

    var height: Int = 0,

    var skitId: String = "",

) : Serializable {

    /**
     * Nested tokenData prints through its own toString.
     */
    override fun toString(): String =
        "ValmeDexUpLoadTmpLocalData(filePath=$filePath, token=$token, localCoverUrl=$localCoverUrl, tokenData=$tokenData, duration=$duration, width=$width, height=$height, skitId=$skitId)"
}
