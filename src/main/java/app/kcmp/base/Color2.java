/*
 * Represents a color either as text or as a packed 32-bit ARGB number held in a long. toString
 * prefers the text when it is non-empty and otherwise prints the ARGB number in decimal. The
 * static constants and the companion's getTransparent hand out shared instances of common colors.
 */
package app.kcmp.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

public final class Color2 {
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final Color2 getTransparent() {
            return Color2.TRANSPARENT;
        }
    }

    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final Color2 BLACK;
    @NotNull
    public static final Color2 BLUE;
    @NotNull
    public static final Color2 RED;
    @NotNull
    public static final Color2 GREEN;
    @NotNull
    public static final Color2 WHITE;
    @NotNull
    public static final Color2 YELLOW;
    @NotNull
    public static final Color2 TRANSPARENT;
    @NotNull
    public static final Color2 TRANSPARENT_WHITE;
    @NotNull
    public static final Color2 GRAY;
    /**
     * Empty means the color is numeric; the String constructor fills only this field and leaves
     * argb at 0.
     */
    @NotNull
    public String colorString;
    public long argb;

    static {
        Companion = new Companion(null);
        BLACK = new Color2(0xFF000000L);
        BLUE = new Color2(0xFF0000FFL);
        RED = new Color2(0xFFFF0000L);
        GREEN = new Color2(0xFF00FF00L);
        WHITE = new Color2(0xFFFFFFFFL);
        YELLOW = new Color2(0xFFFFFF00L);
        TRANSPARENT = new Color2(0L);
        TRANSPARENT_WHITE = new Color2(0xFF, 0xFF, 0xFF, 0.0f);
        GRAY = new Color2(0xFF999999L);
    }

    public Color2() {
        this.colorString = "";
    }

    public Color2(long argb) {
        this.colorString = "";
        this.argb = argb;
    }

    public Color2(@NotNull String colorString) {
        Intrinsics.checkNotNullParameter(colorString, "colorString");
        this.colorString = "";
        this.colorString = colorString;
    }

    /**
     * Builds an AARRGGBB hex string and parses it. Alpha is scaled and truncated, so 0.5f gives
     * 127, "7f". Example: (255, 255, 255, 0.0f) gives "00ffffff", so argb is 16777215. A channel
     * above 255 produces extra digits and shifts the channels after it.
     */
    public Color2(int r, int g, int b, float a) {
        this.colorString = "";
        StringBuilder builder = new StringBuilder();
        builder.append(ColorHexKt.toHexByte(((int)(a * 0xFF))));
        builder.append(ColorHexKt.toHexByte(r));
        builder.append(ColorHexKt.toHexByte(g));
        builder.append(ColorHexKt.toHexByte(b));
        this.argb = Long.parseLong(builder.toString(), CharsKt.checkRadix(16));
    }

    @Override
    @NotNull
    public String toString() {
        String s = this.colorString;
        if (s.length() == 0) {
            return String.valueOf(this.argb);
        }
        return s;
    }
}
