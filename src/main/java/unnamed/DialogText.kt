package unnamed

import java.io.Serializable
import qj.c_2

/**
 * Either map may be null; non-null maps must be Serializable for Java serialization to succeed.
 */
data class DialogText(@field:c_2("title") val title: Map<String, String>?, @field:c_2("content") val content: Map<String, String>?) :
  Serializable
