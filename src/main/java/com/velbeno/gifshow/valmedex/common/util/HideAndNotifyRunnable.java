/*
 * Runs as the last stage of the image animation chain: it removes the view from layout, clears the
 * selected state that ImageFadeRunnable set, and reports completion.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HideAndNotifyRunnable implements Runnable {
    public final ImageView view;
    public final Function1<Boolean, Unit> onFinished;

    public HideAndNotifyRunnable(ImageView view, Function1<? super Boolean, Unit> onFinished) {
        this.view = view;
        this.onFinished = (Function1<Boolean, Unit>) onFinished;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setVisibility(View.GONE);
        this.view.setSelected(false);
        // Called last, so the listener sees the view already gone; the argument here is always
        // TRUE.
        this.onFinished.invoke(Boolean.TRUE);
    }
}
