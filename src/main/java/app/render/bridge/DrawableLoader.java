package app.render.bridge;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

import yi2.l_2;

import zh2.b2_2;

/**
 * Results arrive through a callback, and isAsync lets callers check the delivery mode.
 */
public abstract interface DrawableLoader
{
    public abstract boolean isAsync();

    public abstract void loadDrawable(@NotNull ImageLoadOption option, @NotNull l_2<? super Drawable, b2_2> callback);
}
