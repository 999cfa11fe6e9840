/*
 * Observes an HRImageView's Android View at attach, layout, update and detach; registered through
 * HRImageView.addListener.
 */
package app.render.bridge;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract interface ViewLifecycleListener
{
    public abstract void onAttached(@NotNull View view);

    public abstract void onLayout(@NotNull View view);

    public abstract void onUpdate(@NotNull View view);

    public abstract void onDetached(@NotNull View view);
}
