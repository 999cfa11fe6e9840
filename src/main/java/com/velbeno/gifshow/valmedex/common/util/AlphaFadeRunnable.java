package com.velbeno.gifshow.valmedex.common.util;

import android.widget.ImageView;

import g12.l_2;

import h02.a2_2;

import r1.h0_2;
import r1.m0_2;

/**
 * Second step of the chain. It queues HideAndNotifyRunnable with the same view and callback, so
 * onFinished fires only after this step ends.
 */
public final class AlphaFadeRunnable implements Runnable {
    public final ImageView view;
    public final l_2<Boolean, a2_2> onFinished;

    public AlphaFadeRunnable(ImageView view, l_2<? super Boolean, a2_2> onFinished) {
        this.view = view;
        this.onFinished = (l_2<Boolean, a2_2>) onFinished;
    }

    @Override // java.lang.Runnable
    public final void run() {
        m0_2 c = h0_2.c(this.view);
        c.b(1.0f);
        c.a(0.0f);
        c.i(500L);
        c.q(new HideAndNotifyRunnable(this.view, this.onFinished));
        c.o();
    }
}
