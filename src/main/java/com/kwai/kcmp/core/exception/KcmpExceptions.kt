package com.kwai.kcmp.core.exception

/**
 * Fails a KCMP page on a state it cannot go on from.
 */
object KcmpExceptions {
    @JvmStatic
    fun report(message: String): Nothing = throw RuntimeException(message)
}
