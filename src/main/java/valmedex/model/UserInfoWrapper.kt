/*
 * Wraps a user-info response whose status, message and data are all non-null, for JSON mapping and
 * Java serialization. Equals, hashCode and toString first return any override PatchProxy produces,
 * recognised by the result not being the PatchProxyResult class. Otherwise they work directly on
 * the three fields.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserInfoWrapper(

    @SerializedName("status")
   val status: Int,

    @SerializedName("message")
   val message: String,

    @SerializedName("data")
   val data: UserInfo2

) : Serializable {

    companion object {
        const val serialVersionUID: Long = -1359919878580135377L
    }

    override fun equals(other: Any?): Boolean {
        val patched = PatchProxy.applyOneRefs(other, this, UserInfoWrapper::class.java, "5")
        if (patched !== PatchProxyResult::class.java) {
            return patched as Boolean
        }

        if (this === other) return true
        if (other !is UserInfoWrapper) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        val patched = PatchProxy.apply(this, UserInfoWrapper::class.java, "4")
        if (patched !== PatchProxyResult::class.java) {
            return (patched as Number).toInt()
        }

        // Folds the fields with multiplier 31, the same way as the other models. With status=2,
        // message hash m and data hash d, the result is 31*(62+m)+d, that is 1922+31m+d, and Int
        // overflow wraps silently.
        return 31 * (31 * status.hashCode() + message.hashCode()) + data.hashCode()
    }

    override fun toString(): String {
        val patched = PatchProxy.apply(this, UserInfoWrapper::class.java, "3")
        if (patched !== PatchProxyResult::class.java) {
            return patched as String
        }
        return "ValmeDexUserInfoWrapper(status=$status, message=$message, data=$data)"
    }
}
