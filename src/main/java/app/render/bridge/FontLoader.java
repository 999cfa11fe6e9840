/*
 * Supplies fonts and metrics: both load methods hand the Typeface to a callback rather than
 * returning it, the FontOption may be null, toPx maps dp to pixels, and getDisplayMetrics may
 * return null.
 */
package app.render.bridge;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import renderhost.FontOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public abstract interface FontLoader
{
    public abstract void loadFont(@NotNull String text, @NotNull Function1<? super Typeface, Unit> callback);

    public abstract float toPx(float dp);

    public abstract void loadFontWithOption(@NotNull String text, @Nullable FontOption fontOption, @NotNull Function1<? super Typeface, Unit> callback);

    @Nullable
    public abstract DisplayMetrics getDisplayMetrics(@Nullable Boolean useBaseDisplayMetric);
}
