package app.render.bridge;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import renderhost.FontOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yi2.l_2;

import zh2.b2_2;

/**
 * Both loaders deliver the Typeface through a callback. fontOption may be null, and
 * getDisplayMetrics may return null.
 */
public abstract interface FontLoader
{
    public abstract void loadFont(@NotNull String text, @NotNull l_2<? super Typeface, b2_2> callback);

    public abstract float toPx(float dp);

    public abstract void loadFontWithOption(@NotNull String text, @Nullable FontOption fontOption, @NotNull l_2<? super Typeface, b2_2> callback);

    @Nullable
    public abstract DisplayMetrics getDisplayMetrics(@Nullable Boolean useBaseDisplayMetric);
}
