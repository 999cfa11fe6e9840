/*
 * Holds one configuration entry, a key and an untyped value, mapped by Gson.
 */
package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KswitchConfig(

    @SerializedName("configKey")
    val configKey: String,
    @SerializedName("configValue")
    val configValue: Any

) : Serializable
