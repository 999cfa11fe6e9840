package com.velbeno.gifshow.valmedex.common.util

import android.Manifest
import android.app.Activity
import activityutil.PermissionUtils
import com.kwai.robust.PatchProxy
import com.velbeno.utility.KLogger
import permission.PermissionEvent
import io.reactivex.functions.Consumer

class PermissionResultConsumer(
  private val activity: Activity,
  private val action: Runnable
) : Consumer<PermissionEvent> {
  override fun accept(permissionEvent: PermissionEvent) {
    if (PatchProxy.applyVoidOneRefs(permissionEvent, this, PermissionResultConsumer::class.java, "1")) {
      return
    }
    // The grant is checked again rather than read from the event; the action runs only if granted,
    // and a denial is only logged.
    if (PermissionUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      action.run()
      KLogger.b("ValmeDexWorkUtil", "download request permission success")
      return
    }
    KLogger.b("ValmeDexWorkUtil", "download request permission fail")
  }
}
