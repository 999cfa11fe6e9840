/*
 * Measures a grid's spans for a Density and a long value, returning their positions and sizes.
 */
package lazygrid;

import geometry.Density;

import org.jetbrains.annotations.NotNull;

public interface LazyGridSpanMeasurer {
    @NotNull
    LazyGridSpanArray measure(@NotNull Density density, long j4);

}
