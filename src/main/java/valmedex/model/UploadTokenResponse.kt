/*
 * Response subclass exposing the JSON "data" object as non-null upload token data; its toString
 * prints only that field.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName

data class UploadTokenResponse(
    @SerializedName("data") val tokenData: UploadTokenData
) : BaseResponse() {
    override fun toString(): String {
        return "ValmeDexUploadTokenResponse(tokenData=$tokenData)"
    }
}
