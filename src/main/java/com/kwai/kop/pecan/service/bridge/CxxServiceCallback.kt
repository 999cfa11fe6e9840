/*
 * Implements ServiceCallback by passing each onCompleted content and error straight to the native
 * nativeInvoke, which is tied to its peer through the HybridData held here.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.facebook.jni.HybridData
import com.kwai.kop.pecan.model.KskError

@Keep
class CxxServiceCallback private constructor(private var mHybridData: HybridData) : ServiceCallback {
    private external fun nativeInvoke(content: String?, error: KskError?)

    override fun onCompleted(content: String?, error: KskError?) {
        nativeInvoke(content, error)
    }
}
