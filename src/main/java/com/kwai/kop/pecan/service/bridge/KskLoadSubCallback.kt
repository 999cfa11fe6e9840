/*
 * Forwards every ILoadSubCallback call to the wrapped callback through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.service.ILoadSubCallback

@Keep
class KskLoadSubCallback(
    callback: ILoadSubCallback
): ILoadSubCallback by callback
