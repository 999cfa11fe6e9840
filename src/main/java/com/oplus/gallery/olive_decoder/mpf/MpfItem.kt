/*
 * Holds one entry as a type code, an offset and a size, and gives it value semantics so entries
 * with equal bytes and numbers compare, hash and print alike.
 */
package com.oplus.gallery.olive_decoder.mpf

data class MpfItem(
    @JvmField var typeCode: ByteArray = defaultTypeCode,
    @JvmField var offset: Int = 0,
    @JvmField var size: Int = 0
) {
    // typeCode is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MpfItem

        if (!typeCode.contentEquals(other.typeCode)) return false
        if (offset != other.offset) return false
        return size == other.size
    }

    override fun hashCode(): Int {
        // Hashing follows equals: contentHashCode gives equal arrays equal hashes, then offset and
        // size are folded in with the multiplier 31.
        var result = typeCode.contentHashCode()
        result = 31 * result + offset
        result = 31 * result + size
        return result
    }

    override fun toString(): String {
        // contentToString prints the array's elements rather than its identity.
        return "MpfItem(typeCode=" + typeCode.contentToString() + ", offset=" + offset + ", size=" + size + ")"
    }
}
