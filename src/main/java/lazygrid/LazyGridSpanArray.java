/*
 * Pairs positions and sizes arrays, the result type of LazyGridSpanMeasurer.measure.
 */
package lazygrid;

import org.jetbrains.annotations.NotNull;

public final class LazyGridSpanArray {
    public static final int DEFAULT_CAPACITY = 8;

    @NotNull
    public int[] positions;

    @NotNull
    public int[] sizes;
}
