/*
 * Hides the publish page's keyboard whenever a view carrying this listener is clicked.
 */
package com.velbeno.gifshow.valmedex.create.publish

import android.view.View

class HideKeyboardClickListener(
    private val fragment: ValmeDexPublishFragment.PublishPage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.hideKeyboard()
    }
}
