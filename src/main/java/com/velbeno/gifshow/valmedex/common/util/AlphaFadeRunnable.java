/*
 * Runs the second stage of a chained image animation: it animates the view's alpha down to 0 over
 * 500 ms and, when that ends, hands the same view and callback to HideAndNotifyRunnable.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class AlphaFadeRunnable implements Runnable {
    public final ImageView view;
    /**
     * The callback is not called here; it only travels on to the end action.
     */
    public final Function1<Boolean, Unit> onFinished;

    public AlphaFadeRunnable(ImageView view, Function1<? super Boolean, Unit> onFinished) {
        this.view = view;
        this.onFinished = (Function1<Boolean, Unit>) onFinished;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewPropertyAnimatorCompat c = ViewCompat.animate(this.view);
        c.alphaBy(1.0f);
        c.alpha(0.0f);
        c.setDuration(500L);
        c.withEndAction(new HideAndNotifyRunnable(this.view, this.onFinished));
        c.start();
    }
}
