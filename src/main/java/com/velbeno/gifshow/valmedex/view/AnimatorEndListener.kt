/*
 * Runs a completion callback once an alpha animation of ExpandableTextView stops running, and
 * clears the view's animator reference when the animation ends or is cancelled.
 */
package com.velbeno.gifshow.valmedex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener(
    private val callback: (() -> Unit),
    private val view: ExpandableTextView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (!animation.isRunning) callback.invoke()
        view.animator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.animator = null
    }
}
