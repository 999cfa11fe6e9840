/*
 * Models an upload-audio reply that adds a required UploadAudioData payload from the "data" field
 * to BaseResponse.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName

data class ValmeDexUploadAudioResponse(
    @SerializedName("data")
    val data: UploadAudioData
) : BaseResponse() {
    /**
     * Only data is compared, so fields inherited from BaseResponse play no part in equality or
     * hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValmeDexUploadAudioResponse) return false

        if (this.data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ValmeDexUploadAudioResponse(data=$data)"
    }
}
