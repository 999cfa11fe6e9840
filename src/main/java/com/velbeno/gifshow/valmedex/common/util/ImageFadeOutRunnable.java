/*
 * Second step of the chain started by ImageFadeInRunnable. It animates the view's alpha to 0 over
 * 500 ms, and when that ends it passes the same view and callback on to FadeOutEndRunnable.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import android.view.ViewPropertyAnimator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImageFadeOutRunnable implements Runnable {
    public final ImageView imageView;
    public final Function1<Boolean, Unit> onComplete;

    public ImageFadeOutRunnable(ImageView imageView, Function1<? super Boolean, Unit> onComplete) {
        this.imageView = imageView;
        this.onComplete = (Function1<Boolean, Unit>) onComplete;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ImageFadeOutRunnable.class, "1")) {
            return;
        }
        ViewPropertyAnimator animator = this.imageView.animate();
        animator.alphaBy(1.0f);
        animator.alpha(0.0f);
        animator.setDuration(500L);
        // If this fade is cancelled the end action is skipped, which leaves the view in the layout
        // and the callback uncalled.
        animator.withEndAction(new FadeOutEndRunnable(this.imageView, this.onComplete));
        animator.start();
    }
}
