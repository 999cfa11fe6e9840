/*
 * Starts a three-step image animation. It marks the view selected and runs a 200 ms scale
 * animation, then ImageFadeOutRunnable fades it over 500 ms and FadeOutEndRunnable hides it. The
 * callback therefore fires about 200 + 500 = 700 ms after run.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import android.view.ViewPropertyAnimator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImageFadeInRunnable implements Runnable {
    public final ImageView imageView;
    public final Function1<Boolean, Unit> onComplete;

    public ImageFadeInRunnable(ImageView imageView, Function1<? super Boolean, Unit> onComplete) {
        this.imageView = imageView;
        this.onComplete = (Function1<Boolean, Unit>) onComplete;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ImageFadeInRunnable.class, "1")) {
            return;
        }
        this.imageView.setSelected(true);
        ViewPropertyAnimator animator = this.imageView.animate();
        // A relative (+0.1) and an absolute (1.0) scale are both queued for each axis on the same
        // animator before start.
        animator.scaleXBy(0.1f);
        animator.scaleYBy(0.1f);
        animator.scaleX(1.0f);
        animator.scaleY(1.0f);
        animator.setDuration(200L);
        // withEndAction runs only when the animation ends normally, so a cancelled scale skips the
        // fade and the callback.
        animator.withEndAction(new ImageFadeOutRunnable(this.imageView, this.onComplete));
        animator.start();
    }
}
