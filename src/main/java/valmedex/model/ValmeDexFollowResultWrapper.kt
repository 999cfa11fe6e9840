/*
 * Maps a follow response from JSON: a status code, a message, a user payload and an error object.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexFollowResultWrapper(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: FollowUserInfo,
    @SerializedName("error") val error: ValmeDexFollowError
) : Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    companion object {
        const val serialVersionUID = -1359919878580135378L
    }
}
