/*
 * Runnable that hides the invite component's tip image by setting it GONE.
 */
package com.velbeno.gifshow.valmedex.home.item

import android.view.View

class HideTipTask(private val component: InviteButtonComponent) : Runnable {
    override fun run() {
        component.mInviteTipTextView.visibility = View.GONE
    }
}
