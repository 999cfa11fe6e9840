/*
 * Listener for loading an asset: onSuccess hands over the KskAsset and onError a KskError, while
 * paired Start and Completed methods report each stage (setup, memory, database, air interface,
 * air load, require, require check), each Completed method taking a nullable KskError.
 */
package com.kwai.kop.pecan.service

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskAsset
import com.kwai.kop.pecan.model.KskError

@Keep
interface ILoadCallback {
    fun onSuccess(asset: KskAsset)
    fun onError(error: KskError)
    fun onSetupStart()
    fun onSetupCompleted(error: KskError?)
    fun onLoadFromMemoryStart()
    fun onLoadFromMemoryCompleted(error: KskError?)
    fun onLoadFromDbStart()
    fun onLoadFromDbCompleted(error: KskError?)
    fun onAirInterfaceStart()
    fun onAirInterfaceCompleted(error: KskError?)
    fun onLoadFromAirStart()
    fun onLoadFromAirCompleted(error: KskError?)
    fun onRequireStart()
    fun onRequireCompleted(error: KskError?)
    fun onRequireCheckStart()
    fun onRequireCheckCompleted(error: KskError?)
}
