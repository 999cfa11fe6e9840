package unnamed

import java.io.Serializable
import qj.c_2

/**
 * The body map may be null or empty.
 */
data class DialogImage(
    @c_2("body")
    val body: Map<String, String>?
) : Serializable
