/*
 * Pairs a color with a gradient position and prints them as "color position"; for example,
 * Color2.RED at 0.5f gives "4294901760 0.5".
 */
package app.kcmp.base;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ColorStop {
    @NotNull
    public final Color2 color;
    public final float position;

    public ColorStop(@NotNull Color2 color, float position) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.position = position;
    }

    @Override
    @NotNull
    public String toString() {
        return this.color + " " + this.position;
    }
}
