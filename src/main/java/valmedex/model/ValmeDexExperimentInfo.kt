/*
 * Wraps a Gson-parsed experiment response made of a status code and an optional list of named
 * experiments. Both getters first ask PatchProxy for a replacement result. They return that result
 * unless it is the PatchProxyResult class sentinel, and only then read the parsed list.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable

class ValmeDexExperimentInfo : Serializable {

    companion object {
        const val serialVersionUID = -1977L
    }

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("experiments")
        var experiments: List<Experiment>? = null
    ) : Serializable

    data class Experiment(
        @SerializedName("name")
        var name: String? = null
    ) : Serializable

    /**
     * Returns the first experiment's name whatever its prefix, or null when data, the list or the
     * name is missing or the list is empty.
     */
    fun getExperienceName(): String? {
        val patchProxyResult = PatchProxy.apply(this, ValmeDexExperimentInfo::class.java, "1")
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as String?
        }
        return data?.experiments?.firstOrNull()?.name
    }

    fun getReachType(): Int {
        val patchProxyResult = PatchProxy.apply(this, ValmeDexExperimentInfo::class.java, "2")
        if (patchProxyResult != PatchProxyResult::class.java) {
            return (patchProxyResult as Number).toInt()
        }
        // A missing match or a non-numeric suffix such as "valmedex_commerce_reach_type_abc" falls
        // through toIntOrNull to 0.
        val experimentName =
            data?.experiments?.firstOrNull { it.name?.startsWith("valmedex_commerce_reach_type_") == true }?.name

        // 从实验名称中提取数字，例如 "valmedex_commerce_reach_type_105" -> 105
        return experimentName?.replace("valmedex_commerce_reach_type_", "")?.toIntOrNull() ?: 0
    }
}
