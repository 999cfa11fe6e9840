/*
 * Forwards every RequestService call to the wrapped instance through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import services.RequestService

@Keep
class KskRequestService(
    requestService: RequestService
): RequestService by requestService
