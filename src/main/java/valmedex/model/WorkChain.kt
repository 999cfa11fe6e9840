/*
 * Response model extending BaseResponse. It maps string keys to ValmeDexWorkItem entries from the
 * JSON "data" object and starts as an empty HashMap when data isn't passed.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem

data class WorkChain(
    @SerializedName("data")
    val data: HashMap<String, ValmeDexWorkItem> = HashMap()
) : BaseResponse() {

    override fun toString(): String {
        return "ValmeDexWorkChain(" +
                "data=$data" +
                ")"
    }

    companion object {
        const val serialVersionUID = 6572271072549263862L
    }
}
