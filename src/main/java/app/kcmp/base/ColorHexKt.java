/*
 * Formats an int as lowercase hex with at least two digits, for building color strings.
 */
package app.kcmp.base;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

public final class ColorHexKt {
    @NotNull
    public static final String toHexByte(int value) {
        String hex = Integer.toString(value, CharsKt.checkRadix(16));
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        // Pads single digits only: 10 gives "0a", while 256 stays "100".
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
