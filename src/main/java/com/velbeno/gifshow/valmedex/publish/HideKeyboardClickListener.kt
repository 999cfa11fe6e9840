/*
 * Hides the soft keyboard on click, using the input method service from the host page's fragment
 * context and the window token of the activity's focused view.
 */
package com.velbeno.gifshow.valmedex.publish

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardClickListener(private val host: ValmeDexPublishFragment.PublishPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            // A null context makes this non-null cast throw, which the catch below absorbs.
            val manager =
                host.fragment.context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            manager.hideSoftInputFromWindow(host.fragment.activity?.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
