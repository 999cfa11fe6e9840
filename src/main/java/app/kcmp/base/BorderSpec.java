/*
 * Immutable border description whose text form packs width, line style and color into one
 * space-separated value.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.BorderStyle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BorderSpec {
    public final float width;
    @NotNull
    public final BorderStyle style;
    @NotNull
    public final Color2 color;

    public BorderSpec(float width, @NotNull BorderStyle lineStyle, @NotNull Color2 color) {
        Intrinsics.checkNotNullParameter(lineStyle, "lineStyle");
        Intrinsics.checkNotNullParameter(color, "color");
        this.width = width;
        this.style = lineStyle;
        this.color = color;
    }

    @Override
    @NotNull
    public String toString() {
        // Example: width 1.5f with Color2.BLACK yields "1.5 <style value> 4278190080", because a
        // numeric Color2 prints its ARGB in decimal.
        return this.width + " " + this.style.getValue() + " " + this.color;
    }
}
