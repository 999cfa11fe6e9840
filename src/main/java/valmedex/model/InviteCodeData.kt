/*
 * Gson model for a user's invite code, its status and its total reward points. The status takes a
 * default drawn from the invite event's membership statuses.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent
import java.io.Serializable

/**
 * When a Kotlin caller leaves out status, it becomes the INVITE_ACTIVITY_END membership status
 * widened from its own type to Long.
 */
data class InviteCodeData(
    @field:SerializedName("code")
    var code: String?,

    @field:SerializedName("status")
    var status: Long? = ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END.status.toLong(),

    @field:SerializedName("totalRewardPoint")
    var totalRewardPoint: Long?,

) : Serializable {

    companion object {
        const val serialVersionUID = -1359919878580135371L
    }

    override fun toString(): String {
        return "ValmeDexInviteCodeData(code=$code, status=$status, totalRewardPoint=$totalRewardPoint)"
    }
}
