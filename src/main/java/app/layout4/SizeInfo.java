/*
 * Mutable holder for an optional width, height and scale, any of which may be null.
 */
package app.layout4;

import org.jetbrains.annotations.Nullable;

public final class SizeInfo {

    @Nullable
    public Integer width;

    @Nullable
    public Integer height;

    @Nullable
    public Float scale;

    public SizeInfo() {
    }
}
