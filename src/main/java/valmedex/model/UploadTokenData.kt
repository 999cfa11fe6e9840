/*
 * Carries upload credentials, a token and a list of HTTP endpoints, with the resulting resource
 * and cover URLs and an optional cover resource.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * token, resourceUrl, coverUrl and skitId are var so they can be changed after parsing; skitId has
 * no annotation, so Gson maps it by its own name.
 */
data class UploadTokenData(
    @SerializedName("httpEndpoints")
    val httpEndpoints: List<String>,
    @SerializedName("token")
    var token: String,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("resourceUrl")
    var resourceUrl: String = "",
    @SerializedName("coverUrl")
    var coverUrl: String = "",
    @SerializedName("cover")
    val cover: UploadResource?,
    var skitId: String = ""
) : Serializable {

    override fun toString(): String =
        "ValmeDexUploadTokenData(httpEndpoints=$httpEndpoints, token=$token, status=$status, resourceUrl=$resourceUrl, coverUrl=$coverUrl, cover=$cover, skitId=$skitId)"
}
