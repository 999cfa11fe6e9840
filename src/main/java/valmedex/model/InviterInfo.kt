/*
 * Carries a single nullable nickname parsed from JSON under the key nickname. Construction,
 * equals, hashCode and toString each let PatchProxy supply an outcome first. They fall back to
 * comparing or printing the nickname when the proxy hands back the PatchProxyResult class marker.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InviterInfo(

    @SerializedName("nickname")
   val nickname: String?

) : Serializable {

    companion object {
        const val serialVersionUID: Long = -1359919878580135384L
    }

    override fun equals(other: Any?): Boolean {
        val patched = PatchProxy.applyOneRefs(other, this, InviterInfo::class.java, "6")
        if (patched !== PatchProxyResult::class.java) {
            return patched as Boolean
        }

        if (this === other) return true
        if (other !is InviterInfo) return false
        if (nickname != other.nickname) return false
        return true
    }

    override fun hashCode(): Int {
        val patched = PatchProxy.apply(this, InviterInfo::class.java, "5")
        if (patched !== PatchProxyResult::class.java) {
            return (patched as Number).toInt()
        }
        // The nullable receiver resolves to Kotlin's Any?.hashCode, so a null nickname hashes to 0
        // instead of throwing, which matches equals treating two null nicknames as equal.
        return nickname.hashCode()
    }

    override fun toString(): String {
        val patched = PatchProxy.apply(this, InviterInfo::class.java, "4")
        if (patched !== PatchProxyResult::class.java) {
            return patched as String
        }
        return "InvitationVerifyCrossDataInviter(nickname=$nickname)"
    }

    init{
        // Lets a hot-fix patch take over construction
        PatchProxy.applyVoidOneRefs(nickname, this, InviterInfo::class.java, "1")
    }
}
