/*
 * Formats strings with a fixed locale.
 */
package app.utils;

import java.util.Locale;

public class StringUtil {

   public static String cachedText = "";

   /**
    * US locale keeps output stable, e.g. "%.1f" of 1.5 always gives "1.5".
    */
   public static String format(String formatter, Object... args) {
      return String.format(Locale.US, formatter, args);
   }
}
