package app.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours given as text by web pages and bridge calls: "#RRGGBB", "#AARRGGBB", "#RGB", the same
 * without "#", or a colour name.
 */
public final class ColorUtils {

  private ColorUtils() {}

  /** Whether a colour was given at all. */
  public static boolean isColorSet(String color) {
    return !TextUtils.isEmpty(color) && !TextUtils.isEmpty(color.trim());
  }

  /** The colour in a form Color.parseColor reads: with "#", and "#RGB" spelt out as "#RRGGBB". */
  public static String toColorString(String color) {
    if (!isColorSet(color)) {
      return color;
    }
    String value = color.trim();
    String hex = value.startsWith("#") ? value.substring(1) : value;
    if (!hex.matches("[0-9a-fA-F]+")) {
      return value;
    }
    if (hex.length() == 3) {
      StringBuilder builder = new StringBuilder();
      for (char c : hex.toCharArray()) {
        builder.append(c).append(c);
      }
      hex = builder.toString();
    }
    return "#" + hex;
  }

  /** A colour int as "#AARRGGBB", the form Color.parseColor reads back. */
  public static String toHexString(int color) {
    return String.format("#%08X", color);
  }

  /** The colour the text names, or defaultColor when it names none. */
  public static int parseColor(String color, int defaultColor) {
    if (!isValidColor(color)) {
      return defaultColor;
    }
    return Color.parseColor(toColorString(color));
  }

  public static boolean isValidColor(String color) {
    if (!isColorSet(color)) {
      return false;
    }
    try {
      Color.parseColor(toColorString(color));
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }
}
