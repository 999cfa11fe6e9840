package com.kwai.yoda

/**
 * A failure in the web container's own work (offline packages, downloads), named by its code:
 * PARAMETER_ERROR, STATE_ERROR, CANCEL, ACTION_ERROR or UNKNOWN.
 */
class YodaError @JvmOverloads constructor(
    val code: String,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /** The result type a report of this failure carries: its code. */
    fun toResultType(): String = code
}
