/*
 * Handles a click by focusing the submit component's prompt field and showing the soft keyboard
 * 100 ms later. onClick posts a ShowKeyboardRunnable on tvPrompt. The runnable requests focus,
 * then asks InputMethodManager to show the keyboard, unless PatchProxy handles the call.
 */
package valmedex.imageedit.panel

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.context.AppContextHolder
import app.insets.ValmeDexUtils
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent

public class PromptFocusClickListener(@JvmField public val component: ValmeDexImageEditSubmitComponent) : View.OnClickListener {

    public class ShowKeyboardRunnable(@JvmField public val component: ValmeDexImageEditSubmitComponent) : Runnable {

        override fun run() {
            if (PatchProxy.applyVoid(this, ShowKeyboardRunnable::class.java, "1")) {
                return
            }
            this.component.tvPrompt.requestFocus()
            val view = this.component.tvPrompt
            // Shows the soft keyboard for the prompt field
            if (!PatchProxy.applyVoidOneRefs(view, ValmeDexUtils, ValmeDexUtils::class.java, "3")) {
                val systemService = AppContextHolder.getContext().getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 1)
            }
        }
    }

    override fun onClick(v: View?) {
        if (PatchProxy.applyVoidOneRefs(v, this, PromptFocusClickListener::class.java, "1")) {
            return
        }
        // Posting to the view's own queue runs the runnable on the UI thread after the click has
        // been handled. Each click posts a new runnable, so quick repeated taps queue several of
        // them.
        this.component.tvPrompt.postDelayed(ShowKeyboardRunnable(this.component), 100L)
    }
}
