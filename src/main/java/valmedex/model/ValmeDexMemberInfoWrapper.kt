/*
 * Carries a status code, a message and optional contract data read by Gson, and works out how many
 * whole days remain on the first membership.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexMemberInfoWrapper(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ValmeDexContractData? = null
) : Serializable {
    /**
     * Takes the first membership's endTime minus now in milliseconds and divides by 86,400,000,
     * truncating. 36 hours left gives 1. Any missing link in the chain or a past end time gives 0.
     */
    fun remainingDays(): Int {
        val time = data?.membershipList?.getOrNull(0)?.endTime?.minus(System.currentTimeMillis()) ?: 0L
        return if (time > 0) {
            (time / (1000 * 60 * 60 * 24)).toInt()
        } else {
            0
        }
    }

    companion object {
        /**
         * Keeps the Java serialization version fixed, so serialized objects stay readable while
         * this ID is unchanged.
         */
        const val serialVersionUID = -6848810363235635760L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValmeDexMemberInfoWrapper) return false

        if (this.status != other.status) return false
        if (this.message != other.message) return false
        if (this.data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode() * 31
        result = result + message.hashCode()
        result = result * 31 + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValmeDexMemberInfoWrapper(status=$status, message=$message, data=$data)"
    }
}
