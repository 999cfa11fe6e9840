/*
 * Immutable shadow description printed as "offsetX offsetY blur color".
 */
package app.kcmp.base;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShadowSpec {
    public final float offsetX;
    public final float offsetY;
    public final float blur;
    @NotNull
    public final Color2 color;

    public ShadowSpec(float offsetX, float offsetY, float blur, @NotNull Color2 shadowColor) {
        Intrinsics.checkNotNullParameter(shadowColor, "shadowColor");
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blur = blur;
        this.color = shadowColor;
    }

    @Override
    @NotNull
    public String toString() {
        // Example: (2f, 4f, 8f, Color2.BLACK) gives "2.0 4.0 8.0 4278190080"; a color built from
        // text prints that text instead.
        return this.offsetX + " " + this.offsetY + " " + this.blur + " " + this.color;
    }
}
