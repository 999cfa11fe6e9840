/*
 * Holds the KswitchConfig list that Gson reads from the "kswitchConfigList" key, printed under a
 * ValmeDex-prefixed label.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 开关配置列表内容
 */
data class SwitchData(@SerializedName("kswitchConfigList") val kswitchConfigList: List<KswitchConfig>) : Serializable {
    override fun toString(): String {
        return "ValmeDexSwitchData(kswitchConfigList=$kswitchConfigList)"
    }
}
