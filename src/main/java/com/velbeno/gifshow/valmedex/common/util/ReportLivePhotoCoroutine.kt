/*
 * Reports one event telling whether the device supports live photos, with manufacturer, brand and
 * model attached as parameters.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.os.Build
import app.evmero.report.EvmeroLogger
import app.insets.LivePhotoTypeChecker

suspend fun reportLivePhotoCoroutine() {
  val params = mapOf(
    "manufacturer" to Build.MANUFACTURER,
    "brand" to Build.BRAND,
    "model" to Build.MODEL
  )
  // The checker's result selects one of two event names. Both names are sent with the same
  // parameters.
  val event = if (LivePhotoTypeChecker.INSTANCE.isLivePhotoSupported()) "valmedex_live_photo_support" else "valmedex_live_photo_not_support"
  EvmeroLogger.reportEventWithMap(event, params)
}
