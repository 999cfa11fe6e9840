package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 回调数据类
 * @param resources 回调数据
 * @param arguments 回调过的参数
 */
data class ValmeDexCallbackPayloadItem(
    @SerializedName("name") val name: String?,
    @SerializedName("value") var value: String?,
    @SerializedName("resources") var resources: ArrayList<CallbackPayloadResource>? = null,
    @SerializedName("arguments") val arguments: List<Any?>? = null

) : Serializable
