/*
 * Listener for a sub-asset load, reporting a KskSubAsset through onSuccess or a KskError through
 * onError.
 */
package com.kwai.kop.pecan.service

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskError
import com.kwai.kop.pecan.model.KskSubAsset

@Keep
interface ILoadSubCallback {
    fun onSuccess(subAsset: KskSubAsset)
    fun onError(error: KskError)
}
