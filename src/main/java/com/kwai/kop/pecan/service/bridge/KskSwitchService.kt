/*
 * Forwards every SwitchService call to the wrapped instance through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import services.SwitchService

@Keep
class KskSwitchService(
    switchService: SwitchService
): SwitchService by switchService
