/*
 * Combines previous and current serializable values into one; the default name is the implementing
 * class's simple name.
 */
package app.merge;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueMerger<T extends Serializable> {
    @NotNull
    default String getName() {
        return this.getClass().getSimpleName();
    }


    @Nullable
    T merge(@Nullable T previous, @Nullable T current);
}
