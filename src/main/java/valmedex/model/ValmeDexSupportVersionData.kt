package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 支持的版本使用情况
 */
data class ValmeDexSupportVersionData(
    @SerializedName("addition")
    var addition: List<VersionAddition>? = null,

    @SerializedName("promotion")
    var promotion: List<Any>? = null
) : Serializable
