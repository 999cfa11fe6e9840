package com.kwai.kop.pecan.model

import androidx.annotation.Keep

/**
 * A failure of the bundle engine, with the same code, sub code and message as its KskError.
 */
@Keep
class KskException(val code: Int = 0, val subCode: Int = 0, override val message: String = "") :
    Exception(message)
