/*
 * Forwards every LogService call to the wrapped instance through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import services.LogService

@Keep
class KskLogService(
    logService: LogService
): LogService by logService
