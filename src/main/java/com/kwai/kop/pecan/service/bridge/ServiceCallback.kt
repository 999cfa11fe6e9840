/*
 * Receives a finished service call's nullable content and nullable KskError.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskError

@Keep
interface ServiceCallback {

    fun onCompleted(content: String?, error: KskError?)

}
