/*
 * Dialog action callback that requests write-external-storage permission for the activity. It
 * hands the outcome to a PermissionResultConsumer, which runs the action if the permission is
 * held.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.Manifest
import android.app.Activity
import android.view.View
import com.velbeno.gifshow.util.PermissionRequester
import com.kwai.library.widget.popup.dialog.KSDialog
import com.kwai.robust.PatchProxy
import popup.dialog.DialogViewCallback

class PermissionDialogClickListener(
  private val activity: Activity,
  private val action: Runnable
) : DialogViewCallback {
  override fun onAction(dialog: KSDialog, view: View) {
    if (PatchProxy.applyVoidTwoRefs(dialog, view, this, PermissionDialogClickListener::class.java, "1")) {
      return
    }
    // This callback does not dismiss the dialog. A new consumer is created on each action.
    PermissionRequester.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .subscribe(PermissionResultConsumer(activity, action))
  }
}
