/*
 * Holds an error code, sub-code and message; the two-argument constructor fixes subCode at 0, and
 * toKskException carries all three over.
 */
package com.kwai.kop.pecan.model

import androidx.annotation.Keep

@Keep
class KskError(val code: Int = 0, val subCode: Int = 0, val message: String = "") {
    constructor(code: Int, message: String) : this(code, 0, message)

    fun toKskException(): KskException {
        return KskException(code, subCode, message)
    }

    companion object
}
