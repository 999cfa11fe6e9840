/*
 * Forwards every PreferenceService call to the wrapped instance through Kotlin delegation.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import services.PreferenceService

@Keep
class KskPreferenceService(
    preferenceService: PreferenceService
): PreferenceService by preferenceService
