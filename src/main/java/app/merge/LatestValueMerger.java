/*
 * Merges two values by ignoring the previous one and returning the current one, including null.
 */
package app.merge;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class LatestValueMerger<T extends Serializable> implements ValueMerger<T> {
    public LatestValueMerger() {
    }


    @Override
    @Nullable
    public T merge(@Nullable T previous, @Nullable T current) {
        return current;
    }
}
