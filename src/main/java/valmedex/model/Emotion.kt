/*
 * Holds one emotion entry that Gson reads from JSON enable, key and name fields.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Emotion(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
) : Serializable
