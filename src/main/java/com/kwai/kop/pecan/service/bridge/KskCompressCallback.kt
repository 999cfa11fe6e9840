/*
 * Passes onComplete straight through to the wrapped ICompressCallback, adding no behaviour of its
 * own.
 */
package com.kwai.kop.pecan.service.bridge

import com.kwai.kop.pecan.service.ICompressCallback

class KskCompressCallback(private val compressCallback: ICompressCallback) : ICompressCallback {
    override fun onComplete() {
        compressCallback.onComplete()
    }
}
