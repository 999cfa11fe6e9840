package com.velbeno.gifshow.valmedex.common.util

import android.view.View
import com.kwai.library.widget.popup.dialog.KSDialog
import com.kwai.robust.PatchProxy
import dialoglistener.DialogButtonClickListener

class CallbackConfirmClickListener(
  private val callback: (() -> Unit)?
) : DialogButtonClickListener {
  override fun onButtonClick(dialog: KSDialog, view: View) {
    if (PatchProxy.applyVoidTwoRefs(dialog, view, this, CallbackConfirmClickListener::class.java, "1")) {
      return
    }
    // The callback is optional; the dismiss always follows it, even when no callback is given.
    callback?.invoke()
    dialog.dismiss(4)
  }
}
