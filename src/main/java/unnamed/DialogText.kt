/*
 * Gson-mapped, Serializable holder for a dialog's title and content, each a nullable
 * string-to-string map.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DialogText(@field:SerializedName("title") val title: Map<String, String>?, @field:SerializedName("content") val content: Map<String, String>?) :
  Serializable
