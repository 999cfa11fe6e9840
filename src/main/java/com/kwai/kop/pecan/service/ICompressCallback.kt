/*
 * Declares a callback interface whose single method, onComplete, takes no arguments and returns
 * nothing.
 */
package com.kwai.kop.pecan.service

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this interface.
 */
@Keep
interface ICompressCallback {
    fun onComplete()
}
