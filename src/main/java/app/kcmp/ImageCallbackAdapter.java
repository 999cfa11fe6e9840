/*
 * Adapts a Kotlin one-argument function to ImageCallback, so a completed drawable reaches Kotlin
 * code.
 */
package app.kcmp;

import android.graphics.drawable.Drawable;

import com.velbeno.image.fresco.wrapper.ImageCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * ImageCallback that hands the completed drawable to a Kotlin callback.
 */
public final class ImageCallbackAdapter implements ImageCallback {

    public final Function1<Drawable, Unit> callback;

    public ImageCallbackAdapter(Function1<? super Drawable, Unit> callback) {
        // The unchecked cast holds, because a function that accepts any supertype of Drawable also
        // accepts a Drawable.
        this.callback = (Function1<Drawable, Unit>) callback;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        ImageCallback.super.onCompleted(drawable);
        callback.invoke(drawable);
    }

}
