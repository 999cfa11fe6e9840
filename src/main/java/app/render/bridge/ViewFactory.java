/*
 * Creates an HRImageView for a context; RenderRegistry holds one as viewFactory.
 */
package app.render.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract interface ViewFactory
{
    @NotNull
    public abstract HRImageView createImageView(@NotNull Context context);
}
