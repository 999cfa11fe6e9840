/*
 * Looks up an integer dimension by string key, returning an Integer that may be null.
 */
package app.render.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface DimensionProvider
{
    @Nullable
    public abstract Integer getDimension(@NotNull String key);
}
