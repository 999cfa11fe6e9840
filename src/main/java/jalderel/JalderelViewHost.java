/*
 * Exposes properties of a hosted view by key, for reading and writing, and measures the view's
 * size against a given size.
 */
package jalderel;

import android.util.SizeF;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JalderelViewHost {
    @Nullable
    Object getProperty(@NotNull String key, @NotNull String arg);

    void setProperty(@NotNull String key, @NotNull Object value);

    @NotNull
    SizeF measureSize(@NotNull SizeF sizeF);
}
