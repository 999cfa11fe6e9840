/*
 * Holds a parsed response with result and status codes, a message and a nested payload, for Gson
 * JSON mapping and Java serialization. Each of equals, hashCode and toString first asks PatchProxy
 * for a replacement result under its own string key. It returns that result whenever the returned
 * object is not the PatchProxyResult class itself. Otherwise it runs the field-by-field code that
 * follows.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InvitationVerifyWrapper(

    @SerializedName("result")
   val result: Int?,

    @SerializedName("status")
   val status: Int?,

    @SerializedName("message")
   val message: String?,

    @SerializedName("data")
   val data: InvitationVerifyCrossData

) : Serializable {

    companion object {
        const val serialVersionUID: Long = -1359919878580135382L
    }

    override fun equals(other: Any?): Boolean {
        val patched = PatchProxy.applyOneRefs(other, this, InvitationVerifyWrapper::class.java, "5")
        if (patched !== PatchProxyResult::class.java) {
            return patched as Boolean
        }

        if (this === other) return true
        if (other !is InvitationVerifyWrapper) return false
        if (result != other.result) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        val patched = PatchProxy.apply(this, InvitationVerifyWrapper::class.java, "4")
        if (patched !== PatchProxyResult::class.java) {
            return (patched as Number).toInt()
        }
        // Null fields hash as 0, so result=null and status=1 give i=1 before message and data are
        // folded in with the same 31 multiplier.
        var i = result?.hashCode()?:0
        i = 31 * i + (status?.hashCode()?:0)
        i = 31 * i + (message?.hashCode()?:0)
        return 31 * i + data.hashCode()
    }

    override fun toString(): String {
        val patched = PatchProxy.apply(this, InvitationVerifyWrapper::class.java, "3")
        if (patched !== PatchProxyResult::class.java) {
            return patched as String
        }
        return "InvitationVerifyCrossWrapper(result=$result, status=$status, message=$message, data=$data)"
    }
}
