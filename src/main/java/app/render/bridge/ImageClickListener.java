/*
 * Receives the View once it is ready; HRAnimatedImageView takes these through addListener.
 */
package app.render.bridge;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract interface ImageClickListener
{
    public abstract void onViewReady(@NotNull View view);
}
