package com.velbeno.gifshow.valmedex.common.util

import android.os.Build
import eventtrack.EventTracker
import unnamed.LivePhotoSupport

suspend fun reportLivePhotoCoroutine() {
  val params = mapOf(
    "manufacturer" to Build.MANUFACTURER,
    "brand" to Build.BRAND,
    "model" to Build.MODEL
  )
  // The event name carries the support result, and manufacturer, brand and model go along as
  // parameters.
  val event = if (LivePhotoSupport.isSupported()) "valmedex_live_photo_support" else "valmedex_live_photo_not_support"
  EventTracker.track(event, params)
}
