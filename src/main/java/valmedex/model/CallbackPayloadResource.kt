/*
 * Holds three nullable strings (name, type and url) that Gson fills from keys of the same names,
 * and is Serializable for Java serialization. Each of equals, hashCode and toString first calls
 * PatchProxy. It uses that result only when it is not the PatchProxyResult class sentinel;
 * otherwise it runs its own field-by-field logic.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallbackPayloadResource(
    @SerializedName("name") var name: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("url") var url: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        // Robust hotfix hook: a loaded patch may supply the result instead
        val equalsRet = PatchProxy.applyOneRefs(other, this, CallbackPayloadResource::class.java, "6")
        // Anything other than the PatchProxyResult class object counts as a patched answer and is
        // cast straight to Boolean.
        if (equalsRet != PatchProxyResult::class.java) {
            return equalsRet as Boolean
        }
        if (this === other) return true
        if (other !is CallbackPayloadResource) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        val hashCodeRet = PatchProxy.apply(this, CallbackPayloadResource::class.java, "5")
        if (hashCodeRet != PatchProxyResult::class.java) {
            return (hashCodeRet as Number).toInt()
        }
        // A null field adds 0. For example, name "a" (hash 97) with type and url null gives 97,
        // then 31*97=3007, then 31*3007=93217.
        var result = name?.hashCode() ?: 0
        result = (31 * result) + (type?.hashCode() ?: 0)
        result = (31 * result) + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val toStringRet = PatchProxy.apply(this, CallbackPayloadResource::class.java, "4")
        if (toStringRet != PatchProxyResult::class.java) {
            return toStringRet as String
        }
        // The printed prefix is ValmeDexCallbackPayloadResource, not the class name, so search
        // logs for that text.
        return "ValmeDexCallbackPayloadResource(name=$name, type=$type, url=$url)"
    }

}
