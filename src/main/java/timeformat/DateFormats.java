package timeformat;

import util.NumberFormats;

import java.text.SimpleDateFormat;

/**
 * SimpleDateFormat is not thread-safe, so this shared instance must not be used from several
 * threads at once. The pattern separates year, month and day with colons.
 */
public final class DateFormats {
    public static SimpleDateFormat exifDateFormat = NumberFormats.create("yyyy:MM:dd HH:mm:ss");
}
