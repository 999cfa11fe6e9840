/*
 * Serializable, Gson-mapped dialog image whose optional body is a string-to-string map.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DialogImage(
    @SerializedName("body")
    val body: Map<String, String>?
) : Serializable
