/*
 * Wraps the nullable ValmeDexPickData that Gson reads from the JSON "data" key.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 精选内容
 */
data class PickContent(@SerializedName("data") var data: ValmeDexPickData?) : Serializable {
    override fun toString(): String {
        return "ValmeDexPickContent(data=$data)"
    }
}
