/*
 * Carries an inviter's nickname from an invitation-verification response. Gson fills the nullable
 * field from the JSON key "nickname", and the class is Java-serializable.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitationVerifyInviter(
    @field:SerializedName("nickname")
    var nickname: String?
) : Serializable {

    companion object {
        const val serialVersionUID = -1359919878580135381L
    }

    override fun toString(): String {
        return "InvitationVerifyDataInviter(nickname=$nickname)"
    }
}
