/*
 * Holds a sub-business, command, uid and optional byte payload, with equality and hashing that
 * normalise the sub-business and compare payloads by content.
 */
package app.link

class LinkSignal(
    @JvmField
    val subBiz: String = "",
    @JvmField
    val command: String = "",
    @JvmField
    val uid: String = "",
    @JvmField
    val payload: ByteArray? = null
) {
    // An empty or missing sub-business is treated the same as "0"
    fun zeroIfEmpty(value: String?): String {
        return if (value == null || value.isEmpty()) "0" else value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val linkSignal = other as LinkSignal
        // Because both sides are normalised, a default signal with subBiz "" equals one built with
        // "0".
        if (zeroIfEmpty(subBiz) != zeroIfEmpty(linkSignal.subBiz)) {
            return false
        }
        if (command != linkSignal.command) {
            return false
        }
        if (uid != linkSignal.uid) {
            return false
        }
        // Arrays are compared by content: two nulls match, and one null never matches a non-null
        // payload.
        if (payload != null) {
            return linkSignal.payload != null && payload.contentEquals(linkSignal.payload)
        }
        return linkSignal.payload == null
    }

    override fun hashCode(): Int {
        var result = zeroIfEmpty(subBiz).hashCode()
        result = 31 * result + command.hashCode()
        result = 31 * result + uid.hashCode()
        // Hashes the normalised subBiz and the payload content, so equal signals always hash
        // equally.
        result = 31 * result + (payload?.contentHashCode() ?: 0)
        return result
    }

    companion object
}
