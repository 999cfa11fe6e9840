package offline.model

/**
 * The byte range a Range request asks for, clamped to the file: first and last byte, the file's
 * total size and the range's length.
 */
data class ByteRange(val start: Long, val end: Long, val total: Long, val length: Long)
