/*
 * Loads a drawable described by an ImageLoadOption and hands it to a callback instead of returning
 * it; isAsync tells callers how loading runs.
 */
package app.render.bridge;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public abstract interface DrawableLoader
{
    public abstract boolean isAsync();

    public abstract void loadDrawable(@NotNull ImageLoadOption option, @NotNull Function1<? super Drawable, Unit> callback);
}
