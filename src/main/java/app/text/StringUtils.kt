/*
 * Holds two string helpers: a dotted version comparison and a truncation that shortens text to a
 * UTF-8 byte limit and marks the cut with "...".
 */
package app.text

object StringUtils {
    /**
     * A null v1 gives -1 even when v2 is also null. Parts are compared as integers, so "1.10"
     * beats "1.9", and "1.2" loses to "1.2.0". A non-numeric part falls back to plain String
     * compareTo.
     */
    fun compareVersion(v1: String?, v2: String?): Int {
        if (v1 == null) {
            return -1
        }
        val parts1 = v1.split("\\.".toRegex()).toTypedArray()
        if (v2 == null) {
            return 1
        }
        val parts2 = v2.split("\\.".toRegex()).toTypedArray()
        try {
            var i = 0
            while (i < parts1.size && i < parts2.size) {
                val n1 = parts1[i].toInt()
                val n2 = parts2[i].toInt()
                if (n1 < n2) {
                    return -1
                }
                if (n1 > n2) {
                    return 1
                }
                i++
            }
            if (parts1.size > i) {
                return 1
            }
            return if (parts2.size > i) {
                -1
            } else 0
        } catch (e: NumberFormatException) {
            return v1.compareTo(v2)
        }
    }

    fun ellipsize(text: String?, maxBytes: Int): String? {
        if (text == null) {
            return null
        }
        var result: String = text
        var ellipsize = false
        while (result.toByteArray(Charsets.UTF_8).size > maxBytes) {
            // With ten 3-byte characters (30 bytes) and maxBytes 10, end = 10*10/30 = 3, which
            // leaves 9 bytes and ends the loop.
            val end = result.length * maxBytes / result.toByteArray(Charsets.UTF_8).size
            // Estimate the cut from the byte ratio; drop one char if the estimate does not shorten the text
            result = if (end < result.length) {
                result.substring(0, end)
            } else {
                result.substring(0, result.length - 1)
            }
            ellipsize = true
        }
        if (ellipsize) {
            return "$result..."
        }
        return result
    }
}
