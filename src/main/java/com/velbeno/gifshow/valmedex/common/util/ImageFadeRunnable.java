package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import g12.l_2;

import h02.a2_2;

import r1.h0_2;
import r1.m0_2;

/**
 * First step of a three-step chain: this runs, then AlphaFadeRunnable, then HideAndNotifyRunnable,
 * which clears the selected state set here and passes true to onFinished.
 */
public final class ImageFadeRunnable implements Runnable {
    public final ImageView view;
    public final l_2<Boolean, a2_2> onFinished;

    public ImageFadeRunnable(ImageView view, l_2<? super Boolean, a2_2> onFinished) {
        this.view = view;
        this.onFinished = (l_2<Boolean, a2_2>) onFinished;
    }

    // Scales the image in first, then hands over to the fade-out step.
    @Override // java.lang.Runnable
    public final void run() {
        this.view.setSelected(true);
        m0_2 c = h0_2.c(this.view);
        c.f(0.1f);
        c.h(0.1f);
        c.e(1.0f);
        c.g(1.0f);
        c.i(200L);
        c.q(new AlphaFadeRunnable(this.view, this.onFinished));
        c.o();
    }
}
