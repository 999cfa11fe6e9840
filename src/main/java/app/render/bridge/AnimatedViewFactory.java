/*
 * Creates an animated image view for a context; RenderRegistry holds one as imageProvider.
 */
package app.render.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract interface AnimatedViewFactory
{
    @NotNull
    public abstract HRAnimatedImageView createAnimatedView(@NotNull Context context);
}
