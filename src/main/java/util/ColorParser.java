package util;

import android.graphics.Color;

/**
 * Parses color strings such as "#RRGGBB", "#AARRGGBB" or color names; a null or unreadable string
 * gives the default color (0, transparent, when none is given).
 */
public final class ColorParser {
    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    public int parseColor(String color, int defaultColor) {
        if (color == null || color.trim().isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static int parseColor(String color) {
        return INSTANCE.parseColor(color, 0);
    }

    /** The default-argument form: bit 2 of mask set means the default color was left out. */
    public static int parseColor$default(ColorParser parser, String color, int defaultColor, int mask, Object marker) {
        return parser.parseColor(color, (mask & 2) != 0 ? 0 : defaultColor);
    }
}
