package util

/**
 * The text after the last dot of the path's last segment, in lower case; "" when it has none.
 * "a/b/photo.HEIC" gives "heic".
 */
fun fileExtension(path: String): String {
    val name = path.substringAfterLast('/')
    val dot = name.lastIndexOf('.')
    return if (dot < 0) "" else name.substring(dot + 1).lowercase()
}

/** True when the value equals one of values. */
fun <T> T.isOneOf(vararg values: T): Boolean = values.contains(this)
