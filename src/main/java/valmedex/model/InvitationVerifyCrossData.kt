/*
 * Carries an invitation verification result that Gson fills from JSON, one field per annotated
 * key.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitationVerifyCrossData(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("inviter")
    val inviter: InviterInfo,
    @SerializedName("inviterToken")
    val inviterToken: String?
) : Serializable {

    companion object {
        /**
         * Changing it stops reading previously serialized instances.
         */
        const val serialVersionUID: Long = -1359919878580135383L
    }
}
