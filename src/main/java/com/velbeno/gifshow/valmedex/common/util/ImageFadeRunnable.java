/*
 * Starts a three-stage image animation: it marks the view selected, animates its scale back to 1.0
 * over 200 ms, then chains AlphaFadeRunnable (a 500 ms fade) and HideAndNotifyRunnable, so the
 * callback fires about 700 ms after run().
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ImageFadeRunnable implements Runnable {
    public final ImageView view;
    public final Function1<Boolean, Unit> onFinished;

    public ImageFadeRunnable(ImageView view, Function1<? super Boolean, Unit> onFinished) {
        this.view = view;
        this.onFinished = (Function1<Boolean, Unit>) onFinished;
    }

    // Scales the image in first, then hands over to the fade-out step.
    @Override // java.lang.Runnable
    public final void run() {
        // Selection stays on for the whole chain and is cleared only in HideAndNotifyRunnable.
        this.view.setSelected(true);
        ViewPropertyAnimatorCompat c = ViewCompat.animate(this.view);
        c.scaleXBy(0.1f);
        c.scaleYBy(0.1f);
        c.scaleX(1.0f);
        c.scaleY(1.0f);
        c.setDuration(200L);
        c.withEndAction(new AlphaFadeRunnable(this.view, this.onFinished));
        c.start();
    }
}
