/*
 * Dialog action callback that runs an optional callback and then dismisses the dialog with code 4.
 * A null callback only dismisses.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.view.View
import com.kwai.library.widget.popup.dialog.KSDialog
import com.kwai.robust.PatchProxy
import popup.dialog.DialogViewCallback

class CallbackConfirmClickListener(
  private val callback: (() -> Unit)?
) : DialogViewCallback {
  override fun onAction(dialog: KSDialog, view: View) {
    if (PatchProxy.applyVoidTwoRefs(dialog, view, this, CallbackConfirmClickListener::class.java, "1")) {
      return
    }
    callback?.invoke()
    // Dismissal happens after the callback returns.
    dialog.dismiss(4)
  }
}
