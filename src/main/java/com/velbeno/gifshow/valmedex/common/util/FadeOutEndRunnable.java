/*
 * Last step of the image animation chain, run when the alpha animation of ImageFadeOutRunnable
 * ends. It removes the view from layout, clears its selected state and reports true to the
 * completion callback.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FadeOutEndRunnable implements Runnable {
    public final ImageView imageView;
    public final Function1<Boolean, Unit> onComplete;

    public FadeOutEndRunnable(ImageView imageView, Function1<? super Boolean, Unit> onComplete) {
        this.imageView = imageView;
        this.onComplete = (Function1<Boolean, Unit>) onComplete;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, FadeOutEndRunnable.class, "1")) {
            return;
        }
        this.imageView.setVisibility(View.GONE);
        this.imageView.setSelected(false);
        // This class always passes TRUE, and the view is already GONE when the callback runs.
        this.onComplete.invoke(Boolean.TRUE);
    }
}
