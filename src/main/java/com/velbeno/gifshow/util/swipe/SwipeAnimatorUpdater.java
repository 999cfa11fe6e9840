/*
 * Forwards each frame of a ValueAnimator to SwipeController.updateProgress, passing the animated
 * value as a Float.
 */
package com.velbeno.gifshow.util.swipe;

import android.animation.ValueAnimator;

public final class SwipeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeController controller;

    public SwipeAnimatorUpdater(SwipeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float-valued animator, and an animator that produces any other type
        // throws ClassCastException here.
        controller.updateProgress((Float) animation.getAnimatedValue());
    }
}
