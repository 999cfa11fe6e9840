/*
 * A shared formatter for "yyyy:MM:dd HH:mm:ss" with US locale. SimpleDateFormat keeps mutable
 * state, so concurrent use of this one instance needs outside locking.
 */
package timeformat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static SimpleDateFormat exifDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
}
