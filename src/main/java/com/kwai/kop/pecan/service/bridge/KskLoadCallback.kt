/*
 * Forwards every ILoadCallback call to the wrapped instance through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.service.ILoadCallback

@Keep
class KskLoadCallback(
    loadCallback: ILoadCallback
): ILoadCallback by loadCallback
