/*
 * Receives a storage permission request result. It decides by re-checking the activity's current
 * grant rather than reading the event: when granted, it runs the action and logs success;
 * otherwise it logs failure.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.Manifest
import android.app.Activity
import com.velbeno.gifshow.util.PermissionRequester
import com.kwai.robust.PatchProxy
import com.velbeno.utility.KLogger
import permission.request.PermissionResult
import io.reactivex.functions.Consumer

class PermissionResultConsumer(
  private val activity: Activity,
  private val action: Runnable
) : Consumer<PermissionResult> {
  override fun accept(permissionEvent: PermissionResult) {
    if (PatchProxy.applyVoidOneRefs(permissionEvent, this, PermissionResultConsumer::class.java, "1")) {
      return
    }
    // The permission event's contents are not inspected. Only the current grant state matters.
    if (PermissionRequester.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // The action runs before the success log, so an exception from the action skips that log.
      action.run()
      KLogger.b("ValmeDexWorkUtil", "download request permission success")
      return
    }
    KLogger.b("ValmeDexWorkUtil", "download request permission fail")
  }
}
