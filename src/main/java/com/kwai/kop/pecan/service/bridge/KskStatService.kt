/*
 * Forwards every StatService call to the wrapped instance through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import services.StatService

@Keep
class KskStatService(
    statService: StatService
): StatService by statService
