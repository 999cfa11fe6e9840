/*
 * Dialog action callback with the same body as CallbackConfirmClickListener: it invokes the
 * optional callback, then dismisses with code 4.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.view.View
import com.kwai.library.widget.popup.dialog.KSDialog
import com.kwai.robust.PatchProxy
import popup.dialog.DialogViewCallback

class CallbackDismissClickListener(
  private val callback: (() -> Unit)?
) : DialogViewCallback {
  override fun onAction(dialog: KSDialog, view: View) {
    if (PatchProxy.applyVoidTwoRefs(dialog, view, this, CallbackDismissClickListener::class.java, "1")) {
      return
    }
    callback?.invoke()
    // Dismissal happens after the callback, even when the callback is null.
    dialog.dismiss(4)
  }
}
