/*
 * Describes a Gson-parsed model configuration: a type string plus a list of named inputs, each
 * carrying an input type and an optional URL, built on BaseResponse with Serializable input items.
 */
package airesponse

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.annotations.SerializedName
import valmedex.model.BaseResponse
import java.io.Serializable

class ModelConfig : BaseResponse() {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("inputs")
    val inputs: ArrayList<InputItem> = arrayListOf()

    data class InputItem(
        var name: String = "",
        var inputType: String = "",
        var url: String? = null
    ) : Serializable {
        // A proxy value other than the PatchProxyResult class marker replaces the built summary.
        override fun toString(): String {
            val applyResult = PatchProxy.apply(this, InputItem::class.java, "5")
            if (applyResult != PatchProxyResult::class.java) {
                return applyResult as String
            }
            return "Input(name=$name, inputType=$inputType, url=$url)"
        }
    }

}
