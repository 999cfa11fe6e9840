/*
 * Loading dialog fragment that shows an optional message in a full-screen, transparent, undimmed
 * window. setMessage stores the text and refreshes the text view only if it is bound. onCreateView
 * binds the stored text when the view is inflated, so the text can be set before or after showing.
 * onDestroyView drops the view reference, so later setMessage calls only store the text. dismiss
 * uses the state-loss-tolerant variant and swallows errors.
 */
package com.velbeno.gifshow.valmedex.common.util

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import logconfig.LogConfig
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.utility.Log

/**
 * Custom loading dialog:
 * 1. Center gravity
 * 2. Lock user interaction (not cancelable)
 */
class ValmeDexStyleLoadingFragment : DialogFragment() {
    /**
     * The stored text outlives the view and is reapplied by bindMessage on each inflation.
     */
    private var message: CharSequence? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var messageView: TextView? = null

    init {
      setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val result = PatchProxy.applyOneRefs(savedInstanceState, this, ValmeDexStyleLoadingFragment::class.java, "3")
      if (result != PatchProxyResult::class.java) {
        return result as Dialog
      }
      // The style is set before super.onCreateDialog so the created dialog uses it.
      setStyle(STYLE_NO_FRAME, 2131887161)
      val dialog = super.onCreateDialog(savedInstanceState)
      return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmeDexStyleLoadingFragment::class.java, "4")
      if (result != PatchProxyResult::class.java) {
        return result as View
      }
      // Inflated without attaching, because the dialog framework adds the view itself.
      val view = inflater.inflate(2131559227, container, false)
      // If the id is missing, messageView stays null and no message is bound.
      messageView = view.findViewById(R.id.valmedex_style_loading_text)
      messageView?.let { bindMessage(it) }
      return view
    }

    override fun onStart() {
      if (PatchProxy.applyVoid(this, ValmeDexStyleLoadingFragment::class.java, "5")) {
        return
      }
      super.onStart()
      // Without a dialog or window, the layout changes are skipped.
      val dialog = dialog ?: return
      val window = dialog.window ?: return
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      window.setGravity(Gravity.CENTER)
      // A dim amount of 0 removes the usual darkening behind the dialog.
      window.attributes = window.attributes?.apply { dimAmount = 0f }
      window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onDestroyView() {
      if (PatchProxy.applyVoid(this, ValmeDexStyleLoadingFragment::class.java, "6")) {
        return
      }
      super.onDestroyView()
      messageView = null
    }

    override fun dismiss() {
      if (PatchProxy.applyVoid(this, ValmeDexStyleLoadingFragment::class.java, "7")) {
        return
      }
      try {
        // Works even after the host's state is saved. Any throwable is caught and logged only when
        // debugLevel is nonzero.
        dismissAllowingStateLoss()
      } catch (e: Throwable) {
        if (LogConfig.debugLevel != 0) {
          Log.d("ValmeDexStyleLoading", "dismiss error", e)
        }
      }
    }

    fun bindMessage(textView: TextView) {
      if (PatchProxy.applyVoidOneRefs(textView, this, ValmeDexStyleLoadingFragment::class.java, "8")) {
        return
      }
      // A null or empty message hides the view. For example, setMessage("") sets it to GONE, and
      // "Saving" makes it VISIBLE with that text.
      if (TextUtils.isEmpty(message)) {
        textView.visibility = View.GONE
      } else {
        textView.text = message
        textView.visibility = View.VISIBLE
      }
    }

    fun setMessage(message: String?) {
      // Unlike the void hooks, this returns whenever the proxy yields anything other than the
      // PatchProxyResult class marker.
      if (PatchProxy.applyOneRefs(message, this, ValmeDexStyleLoadingFragment::class.java, "2") != PatchProxyResult::class.java) {
        return
      }
      this.message = message
      // While no view is bound, the text is only stored and is applied on the next onCreateView.
      messageView?.let(::bindMessage)
    }
}
